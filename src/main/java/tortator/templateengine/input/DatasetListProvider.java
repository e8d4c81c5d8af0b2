package tortator.templateengine.input;

import tortator.templateengine.model.DatasetList;

import java.io.IOException;

/**
 * Instances of implementations read data input for creating instances of template.
 */
public interface DatasetListProvider {

	/**
	 * Provides {@link DatasetList} instance prepared on the basis of certain data input.
	 * @return {@link DatasetList} instance.
	 * @throws IOException
	 */
	DatasetList provideDatasetList() throws IOException;
}
