/*
 * Ordered list of Dataset maps that adds no behavior to ArrayList.
 */
package tortator.templateengine.model;

import java.util.ArrayList;

/**
 * List of Dataset Objects.
 *
 */
public class DatasetList extends ArrayList<Dataset> {

	private static final long serialVersionUID = -5493944163317617266L;
}
