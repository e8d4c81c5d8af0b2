package tortator.templateengine.input.file;

import tortator.templateengine.model.DatasetList;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Covers reading with a given charset and separators, a trailing line separator, short rows
 * and the empty file.
 */
public class FileSystemCsvDatasetListProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testGivenCharsetAndSeparators() throws Exception {
		File file = folder.newFile();
		Files.write("id,name|a,J\u00fcrgen|b|", file, Charsets.ISO_8859_1);
		DatasetList datasetList = new FileSystemCsvDatasetListProvider(file.getPath(), Charsets.ISO_8859_1, "|", ",").provideDatasetList();
		Assert.assertEquals(2, datasetList.size());
		Assert.assertEquals("a", datasetList.get(0).get("id").getParameterValue());
		Assert.assertEquals("J\u00fcrgen", datasetList.get(0).get("name").getParameterValue());
		// A row with fewer values than names leaves the missing parameters out.
		Assert.assertEquals("b", datasetList.get(1).get("id").getParameterValue());
		Assert.assertFalse(datasetList.get(1).containsKey("name"));
	}

	@Test
	public void testEmptyFile() throws Exception {
		File file = folder.newFile();
		Assert.assertTrue(new FileSystemCsvDatasetListProvider(file.getPath()).provideDatasetList().isEmpty());
	}
}
