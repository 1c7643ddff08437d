// Stand-in for the Forge server: loads the mod, logs in a player per UUID.
package net.minecraft.server;

import com.bradarix.apiwhitelist.ApiWhitelistMod;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        // Starts no server, unlike Minecraft's Main; arguments must be UUID strings.
        new ApiWhitelistMod();
        for(String arg : args) {
            ServerPlayer player = new ServerPlayer(UUID.fromString(arg));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            System.out.println(arg + ": " + (player.message != null ? player.message : player.f_8906_.reason).text());
        }
    }
}
