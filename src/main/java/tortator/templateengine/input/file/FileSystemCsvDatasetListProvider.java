/*
 * Reads a delimited text file into a DatasetList. The first line gives the parameter names, and
 * each following line becomes one Dataset that maps each name to an Argument built from the value
 * in the same column. Lines are split on a configurable line separator and columns on a
 * configurable field separator, with UTF-8 as the default charset.
 */
package tortator.templateengine.input.file;

import tortator.templateengine.input.DatasetListProvider;
import tortator.templateengine.model.Argument;
import tortator.templateengine.model.Dataset;
import tortator.templateengine.model.DatasetList;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Retrieves data input for dataset list in csv format from file system.
 */
public class FileSystemCsvDatasetListProvider implements DatasetListProvider {

	/**
	 * This value comes from the running platform, so with the default the file must use the line
	 * endings of the machine that reads it.
	 */
	public final static String DEFAULT_LINE_SEPARATOR = System.getProperty("line.separator");
	
	public final static String DEFAULT_DATASET_SEPARATOR = ";";
	
	private String dataFilePath;
	
	private Charset charset;
	
	private String lineSeparator;
	
	private String datasetSeparator;
	
	public FileSystemCsvDatasetListProvider(String dataFilePath) {
		this(dataFilePath, Charsets.UTF_8, DEFAULT_LINE_SEPARATOR, DEFAULT_DATASET_SEPARATOR);
	}
	
	public FileSystemCsvDatasetListProvider(String dataFilePath, Charset charset, String lineSeparator, String datasetSeparator) {
		this.dataFilePath = dataFilePath;
		this.charset = charset;
		this.lineSeparator = lineSeparator;
		this.datasetSeparator = datasetSeparator;
	}
	
	@Override
	public DatasetList provideDatasetList() throws IOException {
		// The whole file is read into memory at once.
		String text = Files.toString(new File(dataFilePath), charset);
		// A line separator after the last row ends that row and starts no further line.
		if (text.endsWith(lineSeparator)) {
			text = text.substring(0, text.length() - lineSeparator.length());
		}
		List<String> textLines = Lists.newArrayList(Splitter.on(lineSeparator).split(text));
		
		// The header is always the first split element: an empty file gives one empty name, and a
		// header-only file gives an empty list.
		List<String> names = Splitter.on(datasetSeparator).splitToList(textLines.get(0));
		
		DatasetList datasetList = new DatasetList();
		for(int i=1; i<textLines.size(); i++) {
			List<String> values = Splitter.on(datasetSeparator).splitToList(textLines.get(i));
			Dataset dataset = new Dataset();
			// Columns are driven by the row's values, so a row shorter than the header omits later
			// parameters (header "a;b", row "1" gives only a=1), while a longer row throws
			// IndexOutOfBoundsException.
			for (int j=0; j<values.size(); j++) {
				Argument argument = Argument.fromParameterNameAndValue(names.get(j), values.get(j));
				dataset.put(argument.getParameterName(), argument);	
			}
			datasetList.add(dataset);
		}
		
		return datasetList;
	}
}
