/*
 * Stand-in broker server state: plain tables of rows (column name -> text), kept in memory and
 * seeded from the .tsv files in stubs/data. A file holds sections: a line "[table]", a line of
 * tab-separated column names, then one tab-separated row per line; "#" starts a comment line.
 */
package stub.broker;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's data: named tables of rows, and counters for new numbers. */
public class State {

	private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	private final Map<String, Integer> counters = new HashMap<String, Integer>();

	public static State load(File dir) throws IOException {
		State state = new State();
		File[] files = dir.listFiles((d, name) -> name.endsWith(".tsv"));
		Arrays.sort(files);
		for (File f : files) {
			state.read(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8));
		}
		return state;
	}

	private void read(List<String> lines) {
		List<Map<String, String>> rows = null;
		String[] columns = null;
		for (String line : lines) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[") && line.endsWith("]")) {
				rows = table(line.substring(1, line.length() - 1));
				columns = null;
			} else if (columns == null) {
				columns = line.split("\t");
			} else {
				String[] cells = line.split("\t", -1);
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					row.put(columns[i], i < cells.length ? cells[i] : "");
				}
				rows.add(row);
			}
		}
	}

	/** The rows of a table; an absent table is created empty. */
	public List<Map<String, String>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<Map<String, String>>());
	}

	/** Rows whose columns equal the given values (pairs of column, value). */
	public List<Map<String, String>> select(String name, String... columnValues) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : table(name)) {
			boolean match = true;
			for (int i = 0; i + 1 < columnValues.length; i += 2) {
				match &= columnValues[i + 1] != null && columnValues[i + 1].equals(row.get(columnValues[i]));
			}
			if (match) {
				result.add(row);
			}
		}
		return result;
	}

	/** The first row matching, or null. */
	public Map<String, String> find(String name, String... columnValues) {
		List<Map<String, String>> rows = select(name, columnValues);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Adds a row (pairs of column, value) and returns it. */
	public Map<String, String> insert(String name, String... columnValues) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < columnValues.length; i += 2) {
			row.put(columnValues[i], columnValues[i + 1]);
		}
		table(name).add(row);
		return row;
	}

	/** The next number of a counter, starting at start. */
	public int next(String counter, int start) {
		int n = counters.getOrDefault(counter, start - 1) + 1;
		counters.put(counter, n);
		return n;
	}
}
