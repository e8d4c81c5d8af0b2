/*
 * Checks that FileSystemTextFileDatasetListProvider turns each subfolder of the root into a
 * parameter named after the folder. Each file's whole content becomes a value. Files from
 * different folders are paired by sorted file name, so dataset i holds the i-th file of both a and
 * b.
 */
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
 * Covers whole-file values and the joining of parameter folders by file-name order.
 */
public class FileSystemTextFileDatasetListProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testValuesJoinedByFileNameOrder() throws Exception {
		// Created out of name order, so that listing order rarely matches name order.
		for (String n : new String[] {"3", "1", "4", "2", "5"}) {
			// The second line and the trailing newline must survive, showing that the value is the
			// entire file and not only its first line.
			write("a/" + n + ".txt", "a" + n + "\nsecond line\n");
			write("b/" + n + ".txt", "b" + n);
		}
		DatasetList datasetList = new FileSystemTextFileDatasetListProvider(folder.getRoot().getPath()).provideDatasetList();
		Assert.assertEquals(5, datasetList.size());
		for (int i = 0; i < 5; i++) {
			Assert.assertEquals("a" + (i + 1) + "\nsecond line\n", datasetList.get(i).get("a").getParameterValue());
			Assert.assertEquals("b" + (i + 1), datasetList.get(i).get("b").getParameterValue());
		}
	}

	private void write(String path, String content) throws Exception {
		File file = new File(folder.getRoot(), path);
		// The first call creates folder a or b; later calls find it already there.
		file.getParentFile().mkdirs();
		Files.write(content, file, Charsets.UTF_8);
	}
}
