/*
 * Checks each joining server player with ApiChecker and either sends a welcome line or passes a
 * rejection text to player.f_8906_.m_9942_. The config is re-read on every unverified login to get
 * "message", so edits to that key apply without a restart, unlike "api", which is read only at
 * construction.
 */
package com.bradarix.apiwhitelist;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerJoinHandler {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Path path = Paths.get("config/apiwhitelist.json");
        File file = path.toFile();
        // Logins by entities that are not ServerPlayer get no check or message.
        if(event.getEntity() instanceof ServerPlayer player)
        {
            // Only the file's existence is checked here; a present but malformed file reaches the
            // catch below.
            if(!file.exists()) {
                player.f_8906_.m_9942_(Component.m_237113_("The configuration file has not been properly loaded. Try restarting the server."));
                return;
            } else {
                UUID uuid = player.m_20148_();
                if (!ApiChecker.isVerified(uuid)) {
                    try {
                        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(path))).getAsJsonObject();
                        String disconnectmessage = config.get("message").getAsString();

                        String message;
                        // After a failed check, this picks the text: the configured message when
                        // the API answers, otherwise a fixed offline notice.
                        if (ApiChecker.isApiAvailable()) {
                            // The UUID is appended after a blank line so the player can quote it
                            // when asking to be verified.
                            message = disconnectmessage + "\n\nYour UUID: " + uuid;
                        } else {
                            message = "❌ API offline / unreachable. Please contact the server admin to join, and for support.";
                        }
                        player.f_8906_.m_9942_(Component.m_237113_(message));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        player.f_8906_.m_9942_(Component.m_237113_("The configuration file has not been properly loaded. Try restarting the server."));
                        return;
                    }
                } else {
                    player.m_213846_(Component.m_237113_("✅ Verified! Welcome to the server."));
                    return;
                }
            }
        }
    }
}
