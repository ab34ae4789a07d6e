package me.zenratra.HorseBodyguard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of each part's HorseBodyguardTest, with the tests that hold alike for the three parts: loads
 * the part from its target/classes as the stand-in server loads a plug-in jar.
 */
public abstract class HorseBodyguardTestBase {
    @TempDir
    protected Path plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    protected Path config() {
        return plugins.resolve("HorseBodyguard/config.yml");
    }

    /** Writes config.yml unless config is null, then loads and enables the part. */
    protected Server start(String config) throws Exception {
        if (config != null) Files.writeString(Files.createDirectories(config().getParent()).resolve("config.yml"), config);
        out.reset();
        Server server = new Server(new PrintStream(out, true, UTF_8));
        server.load(new File("target/classes"), plugins.toFile());
        return server;
    }

    protected String run(String config, String... commands) throws Exception {
        Server server = start(config);
        for (String command : commands) server.command(command);
        server.stop();
        return out.toString(UTF_8);
    }

    private static String cancelledCauses(Server server, Entity entity) {
        String cancelled = "";
        for (DamageCause cause : DamageCause.values()) {
            EntityDamageEvent event = new EntityDamageEvent(entity, cause, 1);
            server.getPluginManager().callEvent(event);
            if (event.isCancelled()) cancelled += cause + " ";
        }
        return cancelled;
    }

    @Test
    void enableAndDisableWriteTheBundledConfigOnlyWhenMissing() throws Exception {
        Server server = start(null);
        String bundled = Files.readString(Path.of("target/classes/config.yml"));
        assertEquals(bundled, Files.readString(config()));
        Files.delete(config());
        server.stop();
        assertEquals(bundled, Files.readString(config()));
    }

    @Test
    void harmFlagsCancelTheirOwnCausesForHorsesOnlyAndEditsAreKept() throws Exception {
        Server server = start(null);
        String all = "ENTITY_EXPLOSION BLOCK_EXPLOSION DROWNING WITHER LAVA FIRE FIRE_TICK ";
        assertEquals(all, cancelledCauses(server, server.horse("h")));
        assertEquals("", cancelledCauses(server, server.player("p")));
        for (String flag : new String[] {"Explosion=ENTITY_EXPLOSION BLOCK_EXPLOSION ", "Drowning=DROWNING ", "Wither=WITHER ", "Lava=LAVA ", "Fire=FIRE FIRE_TICK "}) {
            String[] nameAndCauses = flag.split("=");
            String edited = "disableHorse" + nameAndCauses[0] + "Damage: false\n";
            server = start(edited);
            assertEquals(all.replace(nameAndCauses[1], ""), cancelledCauses(server, server.horse("h")), edited);
            server.stop();
            assertEquals(edited, Files.readString(config()));
        }
    }
}
