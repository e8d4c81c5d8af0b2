/*
 * Command-line entry point that takes four paths (template file, variable file, directory of
 * larger values, output directory), builds a file-system workflow from them and runs it, logging
 * each phase.
 */
package tortator.templateengine;

import java.io.IOException;

import org.apache.log4j.Logger;

public class Generate {

	final static Logger logger = Logger.getLogger(Generate.class);
	
	public static void main(String[] args) {
		// With fewer than four arguments the process ends with status 1, and any arguments after
		// the fourth are ignored.
		if (args.length < 4) {
			logger.error("Usage: java tortator.templateengine.Generate <templatePath> <variableFilePath> <bigVariablesDirectory> <outputDirectory>");
			System.exit(1);
		}
		
		logger.info("Starting processing.");
		
		String templatePath = args[0];
		String variablesPath = args[1];
		String bigVariablesDirectory = args[2];
		String outputDirectory = args[3];
		
		logger.info("Building workflow.");
		
		WorkflowBuilder builder = new WorkflowBuilderImpl(templatePath, variablesPath, bigVariablesDirectory, outputDirectory);
		Workflow workflow = builder.build();
		try {
			logger.info("Executing workflow.");
		
			workflow.execute();
		} catch (IOException e) {
			logger.error("Error during workflow execution", e);
		} finally {
			logger.info("Finished processing.");
		}
	}
}
