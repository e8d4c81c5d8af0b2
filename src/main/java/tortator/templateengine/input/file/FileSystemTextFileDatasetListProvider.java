package tortator.templateengine.input.file;

import tortator.templateengine.input.DatasetListProvider;
import tortator.templateengine.model.Argument;
import tortator.templateengine.model.Dataset;
import tortator.templateengine.model.DatasetList;

import com.google.common.base.Charsets;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Retrieves data input for dataset list from file system. The value data of the parameter is taken from
 * a text file which is within folder named like parameter.
 */
public class FileSystemTextFileDatasetListProvider implements DatasetListProvider {
	
	private String dataFolderPath;
	
	private Charset charset;
	
	public FileSystemTextFileDatasetListProvider(String dataFolderPath) {
		this(dataFolderPath, Charsets.UTF_8);
	}
	
	public FileSystemTextFileDatasetListProvider(String dataFolderPath, Charset charset) {
		this.dataFolderPath = dataFolderPath;
		this.charset = charset;
	}
	
	@Override
	public DatasetList provideDatasetList() throws IOException {
		File folder = new File(dataFolderPath);
		// When dataFolderPath is not a readable directory, listFiles returns null and the loop
		// below throws NullPointerException.
		File[] paramFolders = folder.listFiles(new FileFilter(){@Override public boolean accept(File f){return f.isDirectory();}});
		
		Multimap<String, String> multimap = ArrayListMultimap.create();
		
		for (File paramFolder:paramFolders) {
			// Each file is one value, and its whole content, including any trailing newline, is
			// the value. File.listFiles guarantees no order, so the files are sorted by name and the
			// i-th file by name joins the i-th dataset.
			File[] valueFiles = paramFolder.listFiles(new FileFilter(){@Override public boolean accept(File file){return file.isFile();}});
			Arrays.sort(valueFiles);
			for (File valueFile:valueFiles) {
				String paramValue = Files.toString(valueFile, charset);
				multimap.put(paramFolder.getName(), paramValue);
			}
		}

		return fromMultimap(multimap);
	}
	
	private DatasetList fromMultimap(Multimap<String, String> paramValues) {

		DatasetList datasetList = new DatasetList();
		
		// No parameter folders, or only empty ones, gives an empty list.
		if (paramValues.size() > 0) {

			// The first key's value count sets the dataset count, and key order is unspecified.
			// Example: with "a" holding 3 files and "b" holding 2, either 2 datasets are built and
			// a's third value is dropped, or get(2) throws for "b".
			Collection<String> firstValues = paramValues.asMap().values()
					.iterator().next();
			int numberOfDatasets = firstValues.size();

			for (int i = 0; i < numberOfDatasets; i++) {
				Dataset dataset = new Dataset();

				for (String name : paramValues.keySet()) {
					List<String> valuesForName = Lists.newArrayList(paramValues
							.asMap().get(name));
					dataset.put(name,
							Argument.fromParameterNameAndValue(name,
									valuesForName.get(i)));
				}
				datasetList.add(dataset);
			}
		}
		
		return datasetList;
	}
}
