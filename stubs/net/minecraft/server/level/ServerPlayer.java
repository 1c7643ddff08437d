// Stand-in for Minecraft's player on the server.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public Component message;
    private final UUID uuid;

    /**
     * Takes only a UUID; Minecraft's ServerPlayer also needs a server and level.
     */
    public ServerPlayer(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_213846_(Component message) {
        this.message = message;
    }
}
