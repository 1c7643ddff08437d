/*
 * Runs when the mod is constructed. It registers the login handler, writes a default JSON config
 * with "api" and "message" keys if none exists, then reads "api" back and passes it to ApiChecker
 * as the base URL. Any failure in the config step is printed and swallowed, so the mod still
 * loads, but setApiBaseUrl is then not called.
 */
package com.bradarix.apiwhitelist;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("apiwhitelist")
public class ApiWhitelistMod {
    public ApiWhitelistMod() {
        MinecraftForge.EVENT_BUS.register(PlayerJoinHandler.class);
        try {
            //make config if it does not exist
            Path path = Paths.get("config/apiwhitelist.json");
            File file = path.toFile();
            if(!file.exists()){
                // The config directory may not exist yet, and writeString fails without it.
                Files.createDirectories(path.getParent());
                Files.writeString(path, "{ \"api\": \"http://localhost:7654/verify\",\"message\":\"You have not been verified! Please check with the API to verify your uuid.\" }");
                System.out.println("[apiwhitelist] Created default config at " + path);
            }
            JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(path))).getAsJsonObject();
            // A missing "api" key makes get return null, so getAsString throws, and the catch
            // below handles it.
            String url = config.get("api").getAsString();
            ApiChecker.setApiBaseUrl(url);
            System.out.println("[apiwhitelist] Using API endpoint: " + url);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
