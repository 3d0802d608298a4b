// Stand-in for Forge's net.minecraftforge.common.Configuration: a plain-text settings file, one
// "key=value" line a setting under its "[category]" line, with its comment above it as "# " lines.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private File file;
	private Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

	public Configuration(File file) {
		this.file = file;
	}

	/** Reads the file, when there is one, keeping each setting with the comment above it. */
	public void load() {
		if (!file.exists()) {
			return;
		}
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			try {
				String category = "general";
				String comment = null;
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					line = line.trim();
					if (line.startsWith("[") && line.endsWith("]")) {
						category = line.substring(1, line.length() - 1).trim();
					} else if (line.startsWith("#")) {
						String text = line.substring(1).trim();
						comment = comment == null ? text : comment + "\n" + text;
					} else if (line.contains("=")) {
						int eq = line.indexOf('=');
						Property p = new Property(line.substring(eq + 1).trim());
						p.comment = comment;
						category(category).put(line.substring(0, eq).trim(), p);
						comment = null;
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not read " + file, e);
		}
	}

	/** Writes every setting the file held or was asked for. */
	public void save() {
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			PrintWriter out = new PrintWriter(new FileWriter(file));
			try {
				for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
					out.println("[" + cat.getKey() + "]");
					for (Map.Entry<String, Property> e : cat.getValue().entrySet()) {
						if (e.getValue().comment != null) {
							for (String c : e.getValue().comment.split("\n")) {
								out.println("# " + c);
							}
						}
						out.println(e.getKey() + "=" + e.getValue().value);
					}
					out.println();
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not write " + file, e);
		}
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, String.valueOf(defaultValue));
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, String.valueOf(defaultValue));
	}

	public Property get(String category, String key, double defaultValue) {
		return get(category, key, String.valueOf(defaultValue));
	}

	/** The setting already there, else a new one with this default: the first default wins. */
	private Property get(String category, String key, String defaultValue) {
		Map<String, Property> cat = category(category);
		if (!cat.containsKey(key)) {
			cat.put(key, new Property(defaultValue));
		}
		return cat.get(key);
	}

	private Map<String, Property> category(String name) {
		if (!categories.containsKey(name)) {
			categories.put(name, new LinkedHashMap<String, Property>());
		}
		return categories.get(name);
	}
}
