/*
 * Reads small text files such as /proc/meminfo into an array of lines and pulls the first integer
 * out of a line of text. readFileData opens the file twice: once through countFileLines to size
 * the array, then again to fill it.
 */
package syrelor.deviceinformation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Scanner;

public class Utility {
	private static final int bufferSize = 8192;

    /**
     * Returns the number of lines read. It returns 0 if the file cannot be opened, and if an I/O
     * error occurs midway it returns the count reached so far.
     */
    private static int countFileLines(String filename)
    {
    	int numberOfFileLines = 0;
    	File file = new File (filename);
    	try {
    		FileReader fileReader = new FileReader (file);
    		BufferedReader bufferedReader = new BufferedReader(fileReader, bufferSize);
    		while (bufferedReader.readLine() != null)
    			numberOfFileLines++;
    		bufferedReader.close();
    		fileReader.close();
    	}
    	catch (IOException e) {
    		e.printStackTrace();
    	}
    	return numberOfFileLines;
    }
	
	public static String[] readFileData(String filename) {
        int numberOfFileLines = countFileLines(filename);
        int lineIndex = 0;
        File file = new File (filename);    	
        // The first pass fixes the array length. If the file cannot be opened, the count is 0 and
        // an empty array is returned.
        String[] fileContent = new String[numberOfFileLines];
    	try {
    		FileReader fileReader = new FileReader (file);
    		BufferedReader bufferedReader = new BufferedReader(fileReader, bufferSize);
    		String fileLine;
    		while ((fileLine = bufferedReader.readLine()) != null)
    		{
    			fileContent[lineIndex] = fileLine;
    			lineIndex++;
    		}
    		bufferedReader.close();
    		fileReader.close();
    	}
    	catch (IOException e) {
    		e.printStackTrace();
    	}
    	return fileContent;
	}

	public static String formatIntText(int number) {
		return String.valueOf(number);
	}
	
	public static String formatFloatText(float number) {
		return String.valueOf(number);
	}
	
	// returns the first integer token of the string, or 0 if there is none
	public static int getIntegerFromString(String string) {
		int number = 0;
		Scanner scanner = new Scanner(string);
		while (scanner.hasNext())
			if (scanner.hasNextInt())  {
				// Scanner splits on whitespace, so for "MemTotal:  2048000 kB" the token
				// "MemTotal:" is skipped and 2048000 is returned. A number too large for int is
				// not an int token and is skipped as well.
				number = scanner.nextInt();
				break;
			}
			else {
				scanner.next();
			}
		return number;
	}
}
