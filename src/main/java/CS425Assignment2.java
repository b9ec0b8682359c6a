/*
 * Loads a CSV file into a list of rows whose first row is the header, prints it, then loops
 * reading one lowercased SQL-like query per line. parseInput cuts each query into select items,
 * group-by attributes and having conditions, appends the having conditions after the select items
 * and remembers where they begin. groupBy maps each item to a header column, forms one group per
 * distinct value of a single grouping attribute, and calls aggregateFunction for items written
 * with parentheses. Its output is one list per column; having deletes rows across all columns
 * together, and resultPrint prints the columns back row by row. Missing values are the literal
 * text "null".
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Scanner;

public class CS425Assignment2 {

	/**
	 * Any exception while reading the path or printing the table calls main again from the start,
	 * with a fresh Scanner and new empty lists. Once the first query is read, parseInput owns the
	 * Scanner and closes it.
	 */
	public static void main(String[] args) {
		
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
		ArrayList< ArrayList<String> > list = new ArrayList<ArrayList<String>>();
		Scanner user = new Scanner(System.in);
		try {
			System.out.println("Enter the file location below. \nExample: /Users/exampleuser/Desktop/test.csv\n" +
							"Type something invalid to continue on in the program. ");
			String fileLocation = user.nextLine();
			// A path that cannot be opened raises nothing here, because readFile catches the
			// IOException and returns the list as it stands. Here that list is empty, so the
			// program goes on to the query prompt with an empty table.
			list = readFile(fileLocation, list);
			tablePrint(list);
		} catch (Exception e) { //invalid input restarts the program
			main(args);
			return;
		}
		System.out.println("Enter in SQL command on one line below then press Enter. Enter something invalid to quit. ");
		String input = user.nextLine();
		// Lowercasing lets the parser look for "from", "group by" and "having" in one case only.
		// It also lowercases attribute names, so they can only equal header cells that are already
		// lowercase.
		input = input.trim().toLowerCase();
		parseInput(input, result, list, user);
	}
		
		
	/**
	 * function to parse through and execute user input
	 */
	public static void parseInput(String input, ArrayList<ArrayList<String>> result, ArrayList< ArrayList<String> > list, Scanner user) {
		// Each pass of the loop parses one query, runs it, then reads the next line. Exceptions
		// while parsing, such as an out-of-range substring when a keyword is missing, reach the
		// outer catch and end the session. Exceptions from groupBy or printing are caught inside,
		// reported, and the prompt repeats.
		try {
			while (true) {
				
				//taking time to process query
				Instant start = Instant.now();
				// These lists are rebuilt for every query; commands collects the select items and,
				// further down, the having conditions.
				ArrayList<String> commands = new ArrayList<String>();
				ArrayList<String> from = new ArrayList<String>();
				ArrayList<String> where = new ArrayList<String>();
				ArrayList<String> groupedBy = new ArrayList<String>();
				
				// Commas before "from" number the select items minus one: "select a, count(b) from
				// t group by a" has one comma, so two items.
				int counter = 0;
				//check for "select" commands to execute;
				for(int s = 0; s < input.indexOf("from"); s++) {
					if(input.charAt(s) == ',') 
						counter++;
				}
				
				// Adding 1 plus the keyword length skips "select" and the one character after it,
				// so with "select" at 0 the first item starts at 7.
				if(counter != 0) {
					//handling command with various selects
					int index = (input.indexOf("select") + 1 + "select".length());
					for(int i = 0; i < counter; i++) {
						// Each item runs from index to the next comma; index then moves past that
						// comma, and the last item ends at "from".
						commands.add(input.substring(index, (input.indexOf(',', index))).trim());
						index = input.indexOf(',',index) + 1;
					}
					commands.add(input.substring(index, input.indexOf("from", index)).trim());
				}
					
				else //handling command with only one select
					commands.add((input.substring(input.indexOf("select") + 1 + "select".length(), input.indexOf("from"))).trim());
				
				// The from list ends at "where", else at "group by", else at the end of the input,
				// and is split on commas in the same way as the select items.
				counter = 0;
				//handling "from", which ends at "where", "group by" or the end of the input
				if(input.contains("where")) {
					for(int s = input.indexOf("from"); s < (input.indexOf("where") - input.indexOf("from") + 1 + "from".length()); s++) {
						if(input.charAt(s) == ',')
							counter++;
					}
					if(counter == 0)
						from.add((input.substring(input.indexOf("from") + 1 + "from".length(), input.indexOf("where"))).trim());
					else {
						int index = input.indexOf("from") + 1 + "from".length();
						for(int i = 0; i < counter; i++) {
							from.add(input.substring(index, (input.indexOf(',', index))).trim());
							index = input.indexOf(',', index) + 1;
						}
						from.add(input.substring(index, input.indexOf("where")).trim());
					}
				}
				else if(input.contains("group by")) {
					for(int s = input.indexOf("from"); s < (input.indexOf("group by") - input.indexOf("from") + 1 + "from".length()); s++) {
						if(input.charAt(s) == ',')
							counter++;
					}
					if(counter == 0)
						from.add(input.substring(input.indexOf("from") + 1 + "from".length(), input.indexOf("group by")).trim());
					else {
						int index = input.indexOf("from") + 1 + "from".length();
						for(int i = 0; i < counter; i++) {
							from.add(input.substring(index, input.indexOf(',', index)).trim());
							index = input.indexOf(',', index) + 1;
						}
						from.add(input.substring(index, input.indexOf("group by")).trim());
					}
				}
				else {
					for(int s = input.indexOf("from"); s < (input.length() - input.indexOf("from") + 1 + "from".length()); s++) {
						if(input.charAt(s) == ',')
							counter++;
					}
					if(counter == 0)
						from.add(input.substring(input.indexOf("from") + 1 + "from".length(), input.length()));
					else {
						int index = input.indexOf("from") + 1 + "from".length();
						for(int i = 0; i < counter; i++) {
							from.add(input.substring(index, input.indexOf(',', index)).trim());
							index = input.indexOf(',', index) + 1;
						}
						from.add(input.substring(index, input.length()).trim());
					}
				}
				
				// Group-by attributes end at "having" or at the end of the input. Both branches
				// start their scan at indexOf("group by"), so a query without group by calls
				// charAt(-1), which throws and ends the session.
				counter = 0;
				//handling "group by"
				if(input.contains("having")) {
					for(int s = input.indexOf("group by"); s < (input.indexOf("having") - input.indexOf("group by") + 1 + "group by".length()); s++) {
						if(input.charAt(s) == ',')
							counter++;
					}
					if(counter == 0) {
						groupedBy.add(input.substring(input.indexOf("group by") + 1 + "group by".length(), input.indexOf("having")).trim());
					}
					else {
						int index = input.indexOf("group by") + 1 + "group by".length();
						for(int i = 0; i < counter; i++) {
							groupedBy.add(input.substring(index, input.indexOf(',', index)).trim());
							index = input.indexOf(',', index) + 1;
						}
						groupedBy.add(input.substring(index, input.indexOf("having")).trim());
					}
				}
				else {
					for(int s = input.indexOf("group by"); s < (input.length() - input.indexOf("group by") + 1 + "group by".length()); s++) {
						if(input.charAt(s) == ',')
							counter++;
					}
					if(counter == 0)
						groupedBy.add(input.substring(input.indexOf("group by") + 1 + "group by".length(), input.length()).trim());
					else {
						int index = input.indexOf("group by") + 1 + "group by".length();
						for(int i = 0; i < counter; i++) {
							groupedBy.add(input.substring(index, input.indexOf(',', index)).trim());
							index = input.indexOf(',', index) + 1;
						}
						groupedBy.add(input.substring(index, input.length()).trim());
					}
				}
				
				//ensuring that there is grouped by when using "select" to select
				for(int i = 0; i < commands.size(); i++) {
					// A plain item, one without parentheses, must appear as a substring of the
					// first group-by entry. Otherwise the message prints and this exception,
					// thrown outside the inner try, ends the session.
					if(!commands.get(i).contains("(") && !(groupedBy.get(0)).contains(commands.get(i).trim())) {
						System.out.println("Error: attribute " + commands.get(i).trim() + " is not in GROUPED BY command. ");
						throw new IllegalArgumentException();
					}
				}
				
				
				// seperator stays -1 when there is no having. With having, it is the index in
				// commands where the conditions start: two select items put "count(b) > 1" at
				// index 2.
				int seperator = -1;
				counter = 0;
				//handling "having"
				if(input.contains("having")) {
					seperator = commands.size();
					for(int s = (input.indexOf("having") + 1 + "having".length()); s < input.length(); s++) {
						if(input.charAt(s) == ',') 
							counter++;
					}
					if(counter == 0)
						commands.add(input.substring(input.indexOf("having") + 1 + "having".length(), input.length()).trim());
					else {
						// Conditions are split within havingText, so index counts from the start
						// of that text, not from the start of the input.
						int index = 0;
						String havingText = (input.substring(input.indexOf("having") + 1 + "having".length())).trim();
						for(int i = 0; i < counter; i++) {
							commands.add(havingText.substring(index, (havingText.indexOf(',', index))).trim());
							index = havingText.indexOf(',', index) + 1;
						}
						commands.add(havingText.substring(index, havingText.length()).trim());
					}
				}
				
				//now process query and time it
				try {
					// Only the text before the first comma of the first group-by entry is passed,
					// so groupBy groups on one attribute.
					if(groupedBy.get(0).indexOf(',') > 0)
						result = groupBy(list, commands, groupedBy.get(0).substring(0, groupedBy.get(0).indexOf(',')).trim(), seperator);
					else
						result = groupBy(list, commands, groupedBy.get(0).trim(), seperator);
					resultPrint(result);
					Instant end = Instant.now();
					// Duration prints in ISO-8601 form, such as "PT0.012S", before the word
					// seconds.
					System.out.println("Time to process query: " + Duration.between(start, end) + " seconds. \n");
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("Enter in SQL command on one line below then press Enter. Enter something invalid to quit. ");
				// A line that cannot be parsed throws on the next pass and ends the loop; this is
				// how the user quits.
				input = (user.nextLine()).trim().toLowerCase();
			}
		} catch(Exception e) { //user to input something invalid to end loop each time
			System.out.print("Thank you for using this fun relational databse. \nPlease give us an A. ");
			user.close();
		}
		
	}
		
		
	/**
	 * function for reading in csv file turn into 2-d ArrayList
	 */
	public static ArrayList< ArrayList<String> > readFile(String fileName, ArrayList< ArrayList<String> > list) {
		
		// csvToList turns each line into one row appended to the caller's list, so the first file
		// line becomes the header row that groupBy searches. On an IOException the trace is
		// printed and the rows read so far are returned. The finally block closes the reader in
		// either case.
		BufferedReader buffer = null;
		
		try {

			buffer = new BufferedReader(new FileReader(fileName));

			String lineRead;
			while ((lineRead = buffer.readLine()) != null) {

				list = csvToList(lineRead, list);

			}
			return list;
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (buffer != null) {
					buffer.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		
		return list;
	}
		
		
	/**
	 * helper function for reading in csv file
	 */
	public static ArrayList<ArrayList<String>> csvToList(String line, ArrayList<ArrayList<String>> list) {
		
		if(line != null) {
			// The regex splits on commas and swallows the whitespace around them, so "a , b,c"
			// gives a, b and c. String.split also drops trailing empty strings.
			String[] split = line.split("\\s*,\\s*");
			ArrayList<String> tempList = new ArrayList<String>();
			
			for(int i = 0; i < split.length; i++)
				if(split[i] != null || split[i].length() != 0)
					tempList.add(split[i].trim());
			
			list.add(tempList);
		}
		
		return list;
	}
	
	
	/**
	 * function for grouping by
	 * @throws Exception
	 */
	public static ArrayList< ArrayList<String> > groupBy(ArrayList< ArrayList<String> > list, ArrayList<String> commands, String groupedBy, int seperator) throws Exception {
		
		// result first receives one single-value list per command for each group, with groups in
		// the order of their first row, and is later folded into one list per command. holder
		// keeps the current group's rows, and alreadyGot the grouping values already handled.
		ArrayList< ArrayList<String> > result = new ArrayList< ArrayList <String> >();
		ArrayList< ArrayList<String> > holder = new ArrayList< ArrayList <String> >();
		ArrayList<String> alreadyGot = new ArrayList<String>();
		
		//setting up index to check for error
		int i = 0;
		// Each command maps to a header column by the text inside its parentheses or, without
		// parentheses, by the whole item: header a,b,c and "sum(c)" give 2. i is shared across
		// commands and reset to 0 whenever the search stops.
		int[] columnIndex = new int[commands.size()];
		for(int l = 0; l < columnIndex.length; l++) {
			String aggregatedBy = "";
			try {
				// Without parentheses both indexOf calls return -1, substring(0, -1) throws, and
				// the catch falls back to the whole item.
				aggregatedBy = (commands.get(l).substring(commands.get(l).indexOf('(') + 1, commands.get(l).indexOf(')')));
			} catch (Exception e) {
				aggregatedBy = commands.get(l).trim();
			}
			for(; i < list.get(0).size(); i++)
				if(aggregatedBy.equals(list.get(0).get(i))) {
					columnIndex[l] = i;
					i = 0;
					break;
				}
				else if(i == list.get(0).size() - 1) {
					// A name matching no header is marked -1, except "*", which keeps the default
					// 0; the count(*) branch never reads its column.
					if(!aggregatedBy.equals("*"))
						columnIndex[l] = -1;
					i = 0;
					break;
				}
			
		}
		
		//checking if there is an error with commands used
		for(int l = 0; l < columnIndex.length; l++) {
			// An unknown column stops this query with an exception that parseInput reports before
			// prompting again.
			if(columnIndex[l] == -1) {
				throw new Exception("ERROR: Aggregate function for " + commands.get(l) + " does not exist");
			}
		}
		
		//checking if there is an error with grouped by
		int index = -1;
		// The grouping attribute must equal a header cell exactly.
		for(i = 0; i < list.get(0).size(); i++)
			if(groupedBy.equals(list.get(0).get(i))) {
				index = i;
				break;
			}
		if(index == -1)
			throw new Exception("ERROR: Keyword " + groupedBy + " was not found");
		
		
		//NOW AGGREGATE FORMING
		for(int j = 1; j < list.size(); j++) {
			
			//checking what has and has not been grouped by
			if(!(alreadyGot.contains((list.get(j).get(index))))) {
				
				//putting tuples together for group by
				alreadyGot.add((list.get(j).get(index)));
				// Every data row whose grouping cell equals row j's, row j included, joins the
				// group; both loops start at 1 to skip the header.
				for(int k = 1; k < list.size(); k++)
					if((list.get(k).get(index).equals((list.get(j).get(index)))) || (list.get(k).get(index) == (list.get(j).get(index))))
						holder.add(list.get(k));
					
				// Aggregate items take the value from aggregateFunction over the group. Plain
				// items take the cell of row j, the group's first row.
				for(int p = 0; p < columnIndex.length; p++) 
					if(commands.get(p).contains("("))
						result.addAll(aggregateFunction(holder, commands.get(p), columnIndex[p]));
				
					else {
						ArrayList<String> hold = new ArrayList<String>();
						hold.add(list.get(j).get(columnIndex[p]));
						result.add(hold);
					}
				
				//restart holder for next iteration
				holder.clear();
			}
		}
		
		// Each group added columnIndex.length lists in a row, so list w + q*n belongs to command w
		// in group q and is appended to list w. With 3 commands and 2 groups, result holds 6
		// lists, and q = 1 appends lists 3, 4 and 5 to lists 0, 1 and 2.
		for(int q = 1; q < result.size()/columnIndex.length; q++) 
			for(int w = 0; w < columnIndex.length; w++)
				result.get(w).addAll(result.get(w + q*columnIndex.length));
		
		// Removing at index w, y - w times, drops every list after the first columnIndex.length. In the
		// example, 3 removals leave the 3 columns with 2 values each.
		int w = columnIndex.length;
		int y = result.size();
		for(int q = columnIndex.length; q < y; q++) {
			result.remove(w);
		}
		
		if(seperator > 0) { //applying the having clauses, then dropping their columns
			System.out.println(commands);
			result = having(result, commands, seperator);
			// having removes only rows; this loop then deletes the condition columns from
			// seperator onward, leaving the select columns.
			while(result.size() > seperator) {
				result.remove(seperator);
			}
			return result;
		}
			
		
		return result;
	}
		

	/**
	 * function for implementing various aggregate functions
	 */
	public static ArrayList< ArrayList<String> > aggregateFunction(ArrayList< ArrayList<String> > list, String command, int index) throws Exception {
		
		// Returns one list with one value computed at column index over the group rows in list.
		// The keywords are tested in the order min, max, sum, avg, count, and the first one found
		// anywhere in the command wins. A command with none of them returns an empty list, so
		// groupBy adds no column for it.
		ArrayList< ArrayList<String> > result = new ArrayList< ArrayList<String> >();
		ArrayList<String> temp = new ArrayList<String>();
		
		
		//execute what command the user wants from this function
		//MIN
		if(command.contains("min")) {
			try {
				// The integer pass skips "null" cells. One cell that Integer.valueOf rejects
				// throws, and the catch redoes the search as text. A group of only "null" leaves
				// min null, which prints as "null".
				Integer min = null;
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")) && (min == null || min > Integer.valueOf(list.get(j).get(index))))
						min = Integer.valueOf(list.get(j).get(index));
				temp.add(min + "");
			} catch (Exception e) {
				// As text, compareTo orders by characters, so "10" is smaller than "9". A "null"
				// starting value is replaced by the first real one.
				String min = list.get(0).get(index);
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")) && (min.equals("null") || min.compareTo( list.get(j).get(index)) > 0))
						min = list.get(j).get(index);
				temp.add(min);
			}
			result.add(temp);
			return result;
		}
		
		//MAX
		if(command.contains("max")) {
			// Same two passes as min, with the comparisons reversed.
			try {
				Integer max = null;
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")) && (max == null || max < Integer.valueOf(list.get(j).get(index))))
						max = Integer.valueOf(list.get(j).get(index));
				temp.add(max + "");
			} catch (Exception e) {
				String max = list.get(0).get(index);
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")) && (max.equals("null") || max.compareTo( list.get(j).get(index)) < 0))
						max = list.get(j).get(index);
				temp.add(max);
			}
			result.add(temp);
			return result;
		}
		
		//SUM
		if(command.contains("sum")) {
			try {
				// int addition wraps past Integer.MAX_VALUE without any error.
				int sum = 0;
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")))
						sum += Integer.valueOf(list.get(j).get(index));
				temp.add(sum + "");
				result.add(temp);
				return result;
			} catch (Exception e) {
				// A value that is not an integer makes the whole group sum as decimals.
				double sum = 0;
				// Here a cell that is not numeric throws out of this method, and parseInput
				// reports it.
				for(int j = 0; j < list.size(); j++)
					if(!(list.get(j).get(index).equals("null")))
						sum += Double.valueOf(list.get(j).get(index));
				temp.add(sum + "");
				result.add(temp);
				return result;
			}
			
		}
		
		//AVG
		if(command.contains("avg")) {
			try {
				// Sums the non-"null" cells as doubles and divides by how many there were. A group
				// of only "null" gives 0/0, which is NaN, while a non-numeric cell makes the catch
				// report "0".
				double avg = 0;
				double count = 0;
				for(int j = 0; j < list.size(); j++)
					if(!list.get(j).get(index).equals("null")) {
						avg += Double.valueOf(list.get(j).get(index));
						count++;
					}
				avg /= count;
				temp.add(avg + "");
				result.add(temp);
				return result;
			} catch (Exception e) {
				temp.add("0");
				result.add(temp);
				return result;
			}
			
		}
		
		//COUNT
		if(command.contains("count")) {
				
			//count (*) case
			if(command.contains("*")) {
				// count(*) counts every row of the group, "null" cells included, and ignores
				// index.
				int count = 0;
				for(int j = 0; j < list.size(); j++) {
					count++;
				}
				temp.add(count + "");
				result.add(temp);
				return result;
			}
			
			//count of non-null values
			else {
				// The plain count skips "null" cells.
				int count = 0;
				for(int j = 0; j < list.size(); j++)
					if(!list.get(j).get(index).equals("null"))
						count++;
				temp.add(count + "");
				result.add(temp);
				return result;
			}
			
		}
		
		
		return result;
	}
		
		
	/**
	 * function for executing "having" command
	 */
	public static ArrayList< ArrayList<String> > having(ArrayList< ArrayList<String> > list, ArrayList<String> command, int seperator) {
		
		//some of the possible having operators
		String[] operatorList = {">=", "<=", ">", "<", "=", "!=", "<>", "between", "like", "in"};
		
		//for each having clause
		for(int j = seperator; j < command.size(); j++) {
			
			
			//>=
			if(command.get(j).contains(operatorList[0])) {
				// Condition j is tested against column j of list, because groupBy built one column
				// per command in the same order. A row that fails is removed from every column,
				// and i-- rechecks the index the next row shifted into. Double.valueOf ignores
				// spaces around the number, so "count(b) >= 2" compares against 2.0.
				for(int i = 0; i < list.get(0).size(); i++)
					if(Double.valueOf(list.get(j).get(i)) < Double.valueOf(command.get(j).substring(command.get(j).indexOf('=') + 1))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
				
			}
			
			//<=
			else if(command.get(j).contains(operatorList[1])) {
				// "<=" and ">=" also contain "<", ">" and "=", so the order of these branches
				// decides which test a condition gets.
				for(int i = 0; i < list.get(0).size(); i++)
					if(Double.valueOf(list.get(j).get(i)) > Double.valueOf(command.get(j).substring(command.get(j).indexOf('=') + 1))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
			}
			
			//>
			else if(command.get(j).contains(operatorList[2]) && !command.get(j).contains(operatorList[6])) {
				// Conditions holding "<>" go to the inequality branch below, and the number is
				// read after the sign.
				for(int i = 0; i < list.get(0).size(); i++)
					if(Double.valueOf(list.get(j).get(i)) <= Double.valueOf(command.get(j).substring(command.get(j).indexOf('>') + 1))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
			}
			
			//<
			else if(command.get(j).contains(operatorList[3]) && !command.get(j).contains(operatorList[6])) {
				for(int i = 0; i < list.get(0).size(); i++)
					if(Double.valueOf(list.get(j).get(i)) >= Double.valueOf(command.get(j).substring(command.get(j).indexOf('<') + 1))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
			}
			
			//!= or <>
			else if(command.get(j).contains(operatorList[5]) || command.get(j).contains(operatorList[6])) {
				for(int i = 0; i < list.get(0).size(); i++)
					if(Double.valueOf(list.get(j).get(i)).equals(Double.valueOf(command.get(j).substring(Math.max(command.get(j).indexOf('='), command.get(j).indexOf('>')) + 1)))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
			}
			
			//=
			else if(command.get(j).contains(operatorList[4])) {
				for(int i = 0; i < list.get(0).size(); i++)
					if(!(Double.valueOf(list.get(j).get(i)).equals(Double.valueOf(command.get(j).substring(command.get(j).indexOf('=') + 1))))) {
						for(int r = 0; r < list.size(); r++)
							list.get(r).remove(i);
						i--;
					}
			}
		
		}
		// list is changed in place and returned.
		return list;
	}
		
		
	/**
	 * function for printing result
	 */
	private static void resultPrint(ArrayList< ArrayList<String> > list) {
		
		// list holds columns, so row i takes element i of each column, and the last column prints
		// without a trailing comma. Columns [x, y] and [2, 1] print "x, 2" then "y, 1". Any
		// exception, such as an empty result with no first column, prints only the closing line.
		try {
			String result = "";
			System.out.println("PRINTING QUERY RESULT: \n-----");
			
			for(int i = 0; i < list.get(0).size(); i++) {
				
				for(int j = 0; j < list.size() - 1; j++)
					result += list.get(j).get(i) + ", ";
				
				System.out.print(result);
				System.out.println(list.get(list.size() - 1).get(i));
				result = "";
			}
			System.out.println("-----");
		} catch(Exception e) {
			System.out.println("\n-----");
		}
			
		
	}
	
	
	/**
	 * function for printing initial table
	 */
	private static void tablePrint(ArrayList< ArrayList<String> > list) {
		// Here list holds rows, each printed as its cells joined by ", ". A row with no cells
		// makes get(-1) throw, and main answers that by starting over.
		String result = "";
		System.out.println("PRINTING INITIAL TABLE: \n-----");
		for(int i = 0; i < list.size(); i++) {
			
			for(int j = 0; j < (list.get(i).size() - 1); j++)
				result += list.get(i).get(j) + ", ";

			System.out.print(result);
			System.out.println(list.get(i).get(list.get(i).size() - 1));
			result = "";
		}
		System.out.println("-----\n");
	}
}
