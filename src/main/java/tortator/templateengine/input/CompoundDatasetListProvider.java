package tortator.templateengine.input;

import tortator.templateengine.model.Dataset;
import tortator.templateengine.model.DatasetList;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * This {@link DatasetListProvider} implementation provides compound {@link DatasetList} combining
 * data sets from all {@link DatasetListProvider}s supplied to the constructor.
 * 
 * <p>It is assumed that all {@link DatasetList}s returned from {@link DatasetListProvider}s have the same size and
 * in each {@link DatasetList} at given i-th position there are datasets including values for matching variables.</p>
 */
public class CompoundDatasetListProvider implements DatasetListProvider {

	DatasetListProvider[] providers;
	
	public CompoundDatasetListProvider(DatasetListProvider... providers) {
		this.providers = providers;
	}

	@Override
	public DatasetList provideDatasetList() throws IOException {
		List<DatasetList> datasetLists = Lists.newArrayList();
		
		for (DatasetListProvider provider:providers) {
			datasetLists.add(provider.provideDatasetList());
		}
		
		DatasetList retVal = new DatasetList();
		
		// With no providers the result is an empty list.
		if (datasetLists.size() > 0) {
			// Let's assume that all lists return here are of the same size and
			// within each list at given i-th position there are 
			// sets including values for matching variables
			int datasetsInEachLists = datasetLists.get(0).size();
			for (int i=0; i<datasetsInEachLists; i++ ) {
				Dataset dataset = new Dataset();
				// Datasets at the same position are combined in provider order into a new Dataset.
				for (DatasetList datasetList:datasetLists) {
					dataset.putAll(datasetList.get(i));	
				}
				retVal.add(dataset);	
			}
			return retVal;
		} else {
			return retVal;
		}
	}
}
