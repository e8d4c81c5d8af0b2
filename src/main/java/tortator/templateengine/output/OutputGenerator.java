package tortator.templateengine.output;

import tortator.templateengine.model.Instance;

import java.io.IOException;

/**
 * Interface to create a new instance of an output.
 * 
 *
 */
public interface OutputGenerator {
	
	/**
	 * Generate output from the instance e. g. write to file
	 * @param instance the instance
	 * @throws IOException if an error occurred
	 */
	void generateOutput(Instance instance) throws IOException;
}
