package tortator.templateengine.model;

import tortator.templateengine.Workflow;
import tortator.templateengine.WorkflowBuilder;
import tortator.templateengine.WorkflowBuilderImpl;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class WorkflowTest {

	/**
	 * Runs the whole workflow on files under data/ and checks that each CSV row's file holds the
	 * template with the row's values and the big variable at the row's place.
	 */
	@Test
	public void testName() throws Exception {
		String[][] rows = {
				{"letter1.txt", "Alice", "Welcome aboard."},
				{"letter2.txt", "Bob", "Thank you for your order."}};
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
}
