/*
 * Checks FileSystemOutputGenerator in two ways. It must create a missing, two-level output folder
 * and write the text to a file named by the identifier, in the given charset. It must also throw
 * IOException for an identifier whose path leads out of the folder.
 */
package tortator.templateengine.output.file;

import tortator.templateengine.model.Instance;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Covers writing into a new folder in the given charset and refusing identifiers outside it.
 */
public class FileSystemOutputGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testWritesInCharsetToNewFolder() throws Exception {
		File output = new File(folder.getRoot(), "new/output");
		new FileSystemOutputGenerator(output.getPath(), Charsets.ISO_8859_1).generateOutput(instance("out.txt", "J\u00fcrgen"));
		// Raw bytes are compared rather than decoded text: ü is one byte in ISO-8859-1 but two in
		// UTF-8, so only the given charset yields these bytes.
		Assert.assertArrayEquals("J\u00fcrgen".getBytes(Charsets.ISO_8859_1), Files.toByteArray(new File(output, "out.txt")));
	}

	@Test
	public void testRefusesIdentifierOutsideFolder() throws Exception {
		File output = folder.newFolder("output");
		try {
			new FileSystemOutputGenerator(output.getPath()).generateOutput(instance("../escape", "text"));
			Assert.fail("IOException expected");
		} catch (IOException e) {
			// ../escape would land beside the output folder; that file must not exist, so the
			// identifier has to be refused before anything is written.
			Assert.assertFalse(new File(folder.getRoot(), "escape").exists());
		}
	}

	private Instance instance(String identifier, String text) {
		Instance instance = new Instance();
		instance.setIdentifier(identifier);
		instance.setText(text);
		return instance;
	}
}
