package tortator.templateengine.model;

import java.util.HashMap;

/**
 * Represents a dataset as a keyed map of different param 
 * values e. g. param name -> argument.
 * 
 *
 */
public class Dataset extends HashMap<String, Argument> {

	/**
	 * Fixed because HashMap is Serializable; keeps the serialized form stable.
	 */
	private static final long serialVersionUID = 1583549071403558865L;
}
