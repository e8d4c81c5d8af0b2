/*
 * Checks that CompoundDatasetListProvider joins several providers position by position: the i-th
 * result is expected to hold the parameters of each provider's i-th dataset. Where two providers
 * give the same name, the one passed later is expected to supply the value.
 */
package tortator.templateengine.input;

import tortator.templateengine.model.Argument;
import tortator.templateengine.model.Dataset;
import tortator.templateengine.model.DatasetList;

import org.junit.Assert;
import org.junit.Test;

/**
 * Covers joining datasets by position in provider order.
 */
public class CompoundDatasetListProviderTest {

	@Test
	public void testJoinByPositionLaterProviderWins() throws Exception {
		// The second and third providers both give x, so the expected values a and b from the
		// third replace first.
		DatasetList compound = new CompoundDatasetListProvider(
				provider("id", "1", "2"), provider("x", "first", "first"), provider("x", "a", "b")).provideDatasetList();
		Assert.assertEquals(2, compound.size());
		Assert.assertEquals("1", compound.get(0).get("id").getParameterValue());
		Assert.assertEquals("a", compound.get(0).get("x").getParameterValue());
		Assert.assertEquals("2", compound.get(1).get("id").getParameterValue());
		Assert.assertEquals("b", compound.get(1).get("x").getParameterValue());
	}

	/**
	 * A provider giving one dataset per value, each holding that value under the name.
	 */
	private DatasetListProvider provider(String name, String... values) {
		DatasetList datasetList = new DatasetList();
		for (String value : values) {
			Dataset dataset = new Dataset();
			dataset.put(name, Argument.fromParameterNameAndValue(name, value));
			datasetList.add(dataset);
		}
		// This compiles only if DatasetListProvider is a functional interface, and the lambda
		// hands back the same list on each call.
		return () -> datasetList;
	}
}
