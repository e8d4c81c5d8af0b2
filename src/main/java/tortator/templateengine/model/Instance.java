package tortator.templateengine.model;

/**
 * Represents an instance i. e. the text of a template with the parameters of one
 * {@link Dataset} substituted, and the identifier it is written out under.
 * 
 *
 */
public class Instance {

	/**
	 * The evaluated template text
	 */
	private String text;
	
	/**
	 * The identifier of the instance, taken from the "id" argument
	 */
	private String identifier;

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
