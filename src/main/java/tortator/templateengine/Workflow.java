/*
 * Runs one template-filling pass: it reads a template, reads a list of datasets, instantiates the
 * template once per dataset, and then passes each instance to the output generator. The three
 * collaborators are injected through setters, and all must be set before execute is called. Each
 * call to execute reads the template and the data afresh from its providers.
 */
package tortator.templateengine;

import tortator.templateengine.input.DatasetListProvider;
import tortator.templateengine.input.TemplateProvider;
import tortator.templateengine.model.Dataset;
import tortator.templateengine.model.DatasetList;
import tortator.templateengine.model.Instance;
import tortator.templateengine.model.Template;
import tortator.templateengine.output.OutputGenerator;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class Workflow {

	private TemplateProvider templateProvider;
	
	private DatasetListProvider datasetListProvider;
	
	private OutputGenerator outputGenerator;
	
	final static Logger logger = Logger.getLogger(Workflow.class);
	
	public void execute() throws IOException {
		
		// These checks run before any input is read, so a missing collaborator fails with
		// IllegalStateException and nothing is touched.
		Preconditions.checkState(templateProvider != null, "templateProvider must not be null.");
		Preconditions.checkState(datasetListProvider != null, "datasetListProvider must not be null.");
		Preconditions.checkState(outputGenerator != null, "outputGenerator must not be null.");
		
		logger.info("Reading template.");
		Template template = templateProvider.provideTemplate();
		
		logger.info("Reading data set lists.");
		DatasetList datasetList = datasetListProvider.provideDatasetList();
		
		logger.info("Generating instances.");
		// Every instance is built before any output is written, so an exception from a later
		// dataset means no output is generated; instances keep the dataset list's order.
		List<Instance> instances = Lists.newArrayList();
		// An empty dataset list yields no instances and writes nothing.
		for (Dataset dataset:datasetList) {
			instances.add(template.instance(dataset));
		}
		
		logger.info("Writing output.");
		for (Instance instance:instances) {
			outputGenerator.generateOutput(instance);
		}
	}

	public TemplateProvider getTemplateProvider() {
		return templateProvider;
	}

	public void setTemplateProvider(TemplateProvider templateProvider) {
		this.templateProvider = templateProvider;
	}

	public DatasetListProvider getDatasetListProvider() {
		return datasetListProvider;
	}

	public void setDatasetListProvider(DatasetListProvider datasetListProvider) {
		this.datasetListProvider = datasetListProvider;
	}

	public OutputGenerator getOutputGenerator() {
		return outputGenerator;
	}

	public void setOutputGenerator(OutputGenerator outputGenerator) {
		this.outputGenerator = outputGenerator;
	}
}
