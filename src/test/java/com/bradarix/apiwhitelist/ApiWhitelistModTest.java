/*
 * Runs the whitelist mod against a local HTTP server that answers 200 only at /verify/ followed by
 * the VERIFIED UUID. Each test starts with the config deleted, so building the mod writes the
 * default config. load() then points the config at the live port and builds the mod again. login
 * posts a login event and returns the text the player got.
 */
package com.bradarix.apiwhitelist;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.*;

public class ApiWhitelistModTest {
    static final Path CONFIG = Path.of("config/apiwhitelist.json");
    static final UUID VERIFIED = UUID.randomUUID(), OTHER = UUID.randomUUID();
    HttpServer api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/verify/" + VERIFIED, x -> {
            // A length of -1 sends a status with no body, which is all ApiChecker reads.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        api.start();
        // The file must be absent before the mod is built so that the default config is written,
        // as the first test checks.
        Files.deleteIfExists(CONFIG);
        new ApiWhitelistMod();
    }

    @After
    public void stop() throws Exception {
        api.stop(0);
        Files.deleteIfExists(CONFIG);
    }

    void load() throws Exception {
        Files.writeString(CONFIG, "{\"api\":\"http://127.0.0.1:" + api.getAddress().getPort() + "/verify\",\"message\":\"No.\"}");
        new ApiWhitelistMod();
    }

    static String login(UUID uuid) throws Exception {
        ServerPlayer player = new ServerPlayer(uuid);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // The chat message wins over the disconnect reason. If the gate does neither, reason is
        // null and text() throws.
        return (player.message != null ? player.message : player.f_8906_.reason).text();
    }

    @Test
    public void loadWritesDefaultConfigAndGateUsesIt() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("localhost:7654/verify"));
        load();
        assertEquals("✅ Verified! Welcome to the server.", login(VERIFIED));
        // The file is removed without rebuilding the mod, so the next login must report the
        // missing configuration.
        Files.delete(CONFIG);
        assertTrue(login(VERIFIED).startsWith("The configuration"));
    }

    @Test
    public void gateDisconnectsEachOtherCase() throws Exception {
        load();
        assertEquals("No.\n\nYour UUID: " + OTHER, login(OTHER));
        // A stopped server refuses the request, so the status comes back as -1.
        api.stop(0);
        assertTrue(login(OTHER).startsWith("❌ API offline"));
        // "{" is malformed JSON.
        Files.writeString(CONFIG, "{");
        assertTrue(login(OTHER).startsWith("The configuration"));
    }
}
