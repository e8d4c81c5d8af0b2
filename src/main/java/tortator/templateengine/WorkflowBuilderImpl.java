/*
 * Assembles a Workflow that reads its template, reads its data and writes its output through
 * file-system components, using the four paths given at construction. Data comes from two
 * providers combined into one: a CSV variable file and a directory holding one folder of value
 * files per parameter.
 */
package tortator.templateengine;

import tortator.templateengine.input.CompoundDatasetListProvider;
import tortator.templateengine.input.DatasetListProvider;
import tortator.templateengine.input.file.FileSystemCsvDatasetListProvider;
import tortator.templateengine.input.file.FileSystemTemplateProvider;
import tortator.templateengine.input.file.FileSystemTextFileDatasetListProvider;
import tortator.templateengine.output.file.FileSystemOutputGenerator;

import org.apache.log4j.Logger;

/**
 * Builder for workflow accepting file system paths.
 */
public class WorkflowBuilderImpl implements WorkflowBuilder {

	final static Logger logger = Logger.getLogger(WorkflowBuilderImpl.class);
	
	private String templatePath;
	
	private String variablesPath;
	
	private String bigVariablesDirectory;
	
	private String outputPath;
	
	/**
	 * The paths are only stored here; nothing is opened until the built workflow executes.
	 */
	public WorkflowBuilderImpl(String templatePath, String variablesPath, String bigVariablesDirectory, String outputPath) {
		this.templatePath = templatePath;
		this.variablesPath = variablesPath;
		this.bigVariablesDirectory = bigVariablesDirectory;
		this.outputPath = outputPath;
	}
	
	@Override
	public Workflow build() {
		// Each call creates a new Workflow with new providers.
		Workflow workflow = new Workflow();
		
		workflow.setTemplateProvider(new FileSystemTemplateProvider(templatePath));
		workflow.setOutputGenerator(new FileSystemOutputGenerator(outputPath));
		
		DatasetListProvider csvDatasetListProvider = new FileSystemCsvDatasetListProvider(variablesPath);
		DatasetListProvider textFileDatasetListProvider = new FileSystemTextFileDatasetListProvider(bigVariablesDirectory);
		
		// The compound provider merges the i-th CSV dataset with the i-th text-file dataset and
		// takes its count from the first list, the CSV one, so both sources should produce the
		// same number of datasets.
		CompoundDatasetListProvider datasetListProvider = new CompoundDatasetListProvider(csvDatasetListProvider, textFileDatasetListProvider);
		
		workflow.setDatasetListProvider(datasetListProvider);
		
		return workflow;
	}

}
