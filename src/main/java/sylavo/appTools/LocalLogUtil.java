/*
 * Appends timestamped text lines to one log file per day under a folder on external storage;
 * addLog builds the file name from today's date, creates the folder and file if missing, and
 * writes "name:[time]text" followed by a newline.
 */
package sylavo.appTools;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalLogUtil {
	
	private static SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
	private static String LOCAL_LOG_DIR = Environment.getExternalStorageDirectory()
			+ File.separator + "amap" + File.separator + "log" + File.separator;

	private static File getLogDir(String dir) {
		File logDir = new File(LOCAL_LOG_DIR);
		if (!logDir.exists() && !logDir.isDirectory()) {
			logDir.mkdirs();
		}
		return logDir;
	}


	/**
	 * Opens the file in append mode for each call and closes it at the end, so every successful
	 * call adds exactly one line; an IOException prints its stack trace and that line is lost.
	 */
	private static void addLog(String simpleName, String streams) {
		String logFileName = "tdwl_" + sdfDay.format(new Date()) + ".log";

		String logPath = LOCAL_LOG_DIR + logFileName;

		Writer writer;

		try {
			File file = new File(logPath);
			if (!file.exists()) {
				File parent = new File(file.getParent());
				if (!parent.exists()) {
					parent.mkdirs();
				}

				file.createNewFile();
			}

			// 参数2048指定了缓冲区大小为2048个字节
			writer = new BufferedWriter(new FileWriter(logPath, true), 2048);

			// 写入名称
			writer.write(simpleName + ":");

			// 写入时间
			writer.write("[" + sdfTime.format(new Date()) + "]");

			/**
			 * 写入数值
			 * 当数值长度大于缓冲区长度时，分段写入
			 */
			if (streams.length() > 2048) {
				// Example: 5000 characters gives count 3, writing 0 to 2048, 2048 to 4096 and 4096
				// to 5000, with the last end clamped to the length.
				int count = streams.length() / 2048 + 1;
				for (int i = 0; i < count; i++) {
					int start = i * 2048;
					int end = start + 2048;
					if (end > streams.length()) {
						end = streams.length();
					}
					writer.write(streams.substring(start, end));
				}
			} else {
				writer.write(streams);
			}

			writer.write("\n");

			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void cleanLog() {

	}

}
