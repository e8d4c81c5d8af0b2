package tortator.templateengine.model;

/**
 * Represents an argument i. e. the value given for one template parameter.
 * 
 *
 */
public class Argument {

	/**
	 * Name of the parameter the value is given for
	 */
	private String parameterName;
	
	/**
	 * The value that replaces the parameter
	 */
	private String parameterValue;
	
	/**
	 * Creates an argument holding the given value for the named parameter.
	 */
	public static Argument fromParameterNameAndValue(String parameterName, String parameterValue) {
		Argument argument = new Argument();
		argument.parameterName = parameterName;
		argument.parameterValue = parameterValue;
		return argument;
	}

	/**
	 * @return the parameterName
	 */
	public String getParameterName() {
		return parameterName;
	}

	/**
	 * @return the parameterValue
	 */
	public String getParameterValue() {
		return parameterValue;
	}
}
