/*
 * Tests a workflow that reads a template and CSV datasets and writes output files into a folder.
 * The first test runs the builder-made workflow on files under data/ and checks each row's file.
 * The others wire a Workflow by hand: one never sets an output generator and expects
 * IllegalStateException, and one feeds a row without an id and expects NullPointerException with
 * nothing written.
 */
package tortator.templateengine.model;

import tortator.templateengine.Workflow;
import tortator.templateengine.WorkflowBuilder;
import tortator.templateengine.WorkflowBuilderImpl;
import tortator.templateengine.input.file.FileSystemCsvDatasetListProvider;
import tortator.templateengine.input.file.FileSystemTemplateProvider;
import tortator.templateengine.output.file.FileSystemOutputGenerator;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorkflowTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards, so temporary inputs
	 * and outputs do not leak between runs.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs the whole workflow on files under data/ and checks that each CSV row's file holds the
	 * template with the row's values and the big variable at the row's place.
	 */
	@Test
	public void testExecuteWritesOneFilePerRow() throws Exception {
		String[][] rows = {
				{"letter1.txt", "Alice", "Welcome aboard."},
				{"letter2.txt", "Bob", "Thank you for your order."}};
		// Deleting earlier outputs first stops stale files from an earlier run from passing the
		// assertions below.
		for (String[] row : rows) {
			new File("data/output", row[0]).delete();
		}
		WorkflowBuilder b = new WorkflowBuilderImpl("data/templates/template.txt",
				"data/variables/variables.csv",
				"data/bigvariables",
				"data/output");
		Workflow w = b.build();
		w.execute();
		for (String[] row : rows) {
			Assert.assertEquals("Dear " + row[1] + ",\n\n" + row[2] + "\n\nReference: " + row[0] + "\n",
					Files.toString(new File("data/output", row[0]), Charsets.UTF_8));
		}
	}

	/**
	 * The providers point at missing files, so reading any input would throw IOException.
	 */
	@Test(expected = IllegalStateException.class)
	public void testMissingCollaboratorFailsBeforeReading() throws Exception {
		Workflow w = new Workflow();
		w.setTemplateProvider(new FileSystemTemplateProvider("missing"));
		w.setDatasetListProvider(new FileSystemCsvDatasetListProvider("missing"));
		w.execute();
	}

	@Test
	public void testDatasetWithoutIdWritesNothing() throws Exception {
		File template = folder.newFile();
		Files.write("${name}", template, Charsets.UTF_8);
		File variables = folder.newFile();
		// The header names two columns; the row "with;a" gives id "a", while "without" has no id
		// field.
		Files.write("name;id\nwith;a\nwithout", variables, Charsets.UTF_8);
		File output = folder.newFolder();
		Workflow w = new Workflow();
		w.setTemplateProvider(new FileSystemTemplateProvider(template.getPath()));
		// Rows are split on "\n" and fields on ";", read as UTF-8.
		w.setDatasetListProvider(new FileSystemCsvDatasetListProvider(variables.getPath(), Charsets.UTF_8, "\n", ";"));
		w.setOutputGenerator(new FileSystemOutputGenerator(output.getPath()));
		try {
			w.execute();
			Assert.fail("NullPointerException expected");
		} catch (NullPointerException e) {
			// The folder stays empty, so even the complete row "with;a" leaves no file.
			Assert.assertEquals(0, output.list().length);
		}
	}
}
