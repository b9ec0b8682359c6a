/*
 * Drives CS425Assignment2.main end to end. Each test writes a CSV into a temporary folder, feeds
 * the file path and query lines through a replaced System.in, and checks the captured output and
 * error text. The run helper does the stream swapping, and the err field carries the error text of
 * the latest run to the assertions after it.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the program through main as a user does: typed lines on System.in, output captured.
 */
public class CS425Assignment2Test {

	/**
	 * Null name and salary cells, and cs rows split by an ee row, exercise null skipping and
	 * first-appearance grouping.
	 */
	private static final String TABLE = "dept, name, salary, age\ncs, null, null, 25\nee, bob, 200, 40\n"
			+ "cs, ann, 100, 30\ncs, cid, 30, 50\nme, dan, null, 20\nee, eve, 50, 35\n";
	private static final String FAREWELL = "Thank you for using this fun relational databse.";
	/**
	 * Shown before each query line is read, so two occurrences show the session kept going.
	 */
	private static final String PROMPT = "Enter in SQL command on one line below then press Enter.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Holds the standard error text of the latest run call only.
	 */
	private String err;

	/** Writes csv (none when null) to t.csv, types its path and then the lines, returns what was printed. */
	private String run(String csv, String... lines) throws Exception {
		File file = new File(folder.getRoot(), "t.csv");
		// With csv null nothing is written, so the path names a file absent from that test's fresh
		// folder.
		if(csv != null)
			Files.write(file.toPath(), csv.getBytes());
		// The first typed line is the file path, then one line per query.
		String typed = file.getPath() + "\n" + String.join("\n", lines) + "\n";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		// Output and error are put back in finally even when main throws.
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(errors, true));
		try {
			CS425Assignment2.main(new String[0]);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		err = errors.toString();
		return out.toString();
	}

	@Test
	public void loadsAndPrintsEachRowWithItsOwnLastCell() throws Exception {
		// The blank last line of the file still prints as an empty line before the closing dashes.
		String out = run("a, b, c\n1, 2, 3\n4, 5, 6\n\n", "quit");
		assertTrue(out, out.contains("PRINTING INITIAL TABLE: \n-----\na, b, c\n1, 2, 3\n4, 5, 6\n\n-----\n"));
	}

	@Test
	public void missingFileLeavesTableEmptyAndQueriesGoOn() throws Exception {
		String out = run(null, "select dept, count(*) from t group by dept", "quit");
		assertTrue(out, out.contains("PRINTING INITIAL TABLE: \n-----\n-----\n"));
		assertTrue(out, out.lastIndexOf(PROMPT) > out.indexOf(PROMPT));
		assertTrue(out, out.contains(FAREWELL));
	}

	@Test
	public void lineThatIsNotAQueryEndsTheSession() throws Exception {
		String out = run(TABLE, "quit", "select dept, count(*) from t group by dept");
		// Nothing may follow the closing text, so the later query is never read.
		assertTrue(out, out.endsWith(FAREWELL + " \nPlease give us an A. "));
		assertFalse(out, out.contains("PRINTING QUERY RESULT"));
	}

	@Test
	public void plainColumnOutsideGroupByEndsTheSession() throws Exception {
		String out = run(TABLE, "select name from t group by dept", "select dept, count(*) from t group by dept");
		assertTrue(out, out.contains("Error: attribute name is not in GROUPED BY command. \n" + FAREWELL));
		assertFalse(out, out.contains("PRINTING QUERY RESULT"));
	}

	@Test
	public void groupsWithAggregatesInOrderOfFirstAppearance() throws Exception {
		String out = run(TABLE, "select dept, count(*), sum(salary), max(age) from t group by dept",
				"select dept, min(salary), max(salary), max(name) from t group by dept", "quit");
		// For cs, salaries 100 and 30 sum to 130 with the null skipped, and the largest age is 50;
		// me's only salary is null, so its sum prints 0.
		assertTrue(out, out.contains("PRINTING QUERY RESULT: \n-----\ncs, 3, 130, 50\nee, 2, 250, 40\nme, 1, 0, 20\n-----\n"
				+ "Time to process query: PT"));
		// Minimum 30 over 100 shows salaries compare as numbers; a group whose values are all null
		// prints null.
		assertTrue(out, out.contains("-----\ncs, 30, 100, cid\nee, 50, 200, eve\nme, null, null, dan\n-----\n"));
		out = run("k, v\na, 1.5\na, 2\nb, 3\n", "select k, sum(v), avg(v) from t group by k", "quit");
		// For a, 1.5 + 2 = 3.5 and the average is 1.75; b's sum prints 3 while its average prints
		// 3.0.
		assertTrue(out, out.contains("-----\na, 3.5, 1.75\nb, 3, 3.0\n-----\n"));
	}

	@Test
	public void havingTestsEachClauseOnItsOwnColumn() throws Exception {
		String out = run(TABLE, "select dept, count(*) from t group by dept having count(*) <> 2",
				"select dept, min(age), max(age) from t group by dept having min(age) > 20, max(age) < 50, count(*) != 1", "quit");
		assertTrue(out, out.contains("-----\ncs, 3\nme, 1\n-----\n"));
		// me fails min(age) > 20 and cs fails max(age) < 50, so every comma-separated condition
		// must hold, and count(*) works unselected.
		assertTrue(out, out.contains("-----\nee, 35, 40\n-----\n"));
	}

	@Test
	public void queryErrorsAreReportedAndTheNextQueryRuns() throws Exception {
		String out = run(TABLE, "select dept, max(foo) from t group by dept", "select count(*) from t group by nope",
				"select dept, count(*) from t group by dept", "quit");
		// Both failures go to standard error, yet the third query still prints its groups.
		assertTrue(err, err.contains("ERROR: Aggregate function for max(foo) does not exist"));
		assertTrue(err, err.contains("ERROR: Keyword nope was not found"));
		assertTrue(out, out.contains("-----\ncs, 3\nee, 2\nme, 1\n-----\n"));
	}
}
