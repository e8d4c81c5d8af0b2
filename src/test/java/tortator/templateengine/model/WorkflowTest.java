package tortator.templateengine.model;

import tortator.templateengine.Workflow;
import tortator.templateengine.WorkflowBuilder;
import tortator.templateengine.WorkflowBuilderImpl;

import org.junit.Test;

public class WorkflowTest {

	/**
	 * Runs the whole workflow on files under data/. Nothing is asserted, so only an exception
	 * fails it.
	 */
	@Test
	public void testName() throws Exception {
		WorkflowBuilder b = new WorkflowBuilderImpl("data/templates/template.txt",
				"data/variables/variables.csv",
				"data/bigvariables",
				"data/output");
		Workflow w = b.build();
		w.execute();
	}
}
