package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for a plug-in's settings: the values of its config.yml over its bundled defaults. */
public class FileConfiguration {
    private final Map<?, ?> values;
    private final Map<?, ?> defaults;

    public FileConfiguration(File file, URL defaults) {
        try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : InputStream.nullInputStream();
                InputStream bundled = defaults.openStream()) {
            values = read(in);
            this.defaults = read(bundled);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<?, ?> read(InputStream in) {
        Map<?, ?> map = new Yaml().load(in);
        return map == null ? Map.of() : map;
    }

    /** The file's value, else the bundled default, else false. */
    public boolean getBoolean(String path) {
        Object value = values.get(path);
        return Boolean.TRUE.equals(value instanceof Boolean ? value : defaults.get(path));
    }
}
