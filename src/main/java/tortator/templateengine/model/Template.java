package tortator.templateengine.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a template i. e. template text and parameter location
 * 
 *
 */
public class Template {

	/**
	 * Default parameter prefix
	 */
	public static final String DEFAULT_PARAM_PREFIX = "${";
	
	/**
	 * Default parameter suffix
	 */
	public static final String DEFAULT_PARAM_SUFFIX = "}";
	
	/**
	 * Parameter prefix
	 */
	private String paramPrefix = DEFAULT_PARAM_PREFIX;
	
	/**
	 * Parameter suffix
	 */
	private String paramSuffix = DEFAULT_PARAM_SUFFIX;
	
	/**
	 * The template text. All parameters are represented by the param name
	 * enclosed in the param prefix and param suffix.
	 */
	private String text;
	
	
	/**
	 * Uses the default "${" and "}" delimiters. The text is checked only when parameterNames or
	 * instance is called.
	 */
	public static Template fromText(String text) {
		Template template = new Template();
		template.setText(text);
		return template;
	}
	
	/**
	 * Returns a new instance by substituting the parameters in the {@link Dataset} into the template
	 * @param dataset {@link Dataset}
	 * @return new instance
	 */
	public Instance instance(Dataset dataset) {
		checkPreconditions();
		String evaluatedText = text;
		Set<String> parameterNames = this.parameterNames();
		for (String parameterName : parameterNames) {
			Argument argument = dataset.get(parameterName);
			// A parameter with no argument in the dataset stays in the text as its literal
			// placeholder.
			if (argument != null) {
				String parameterValue = argument.getParameterValue();
				// String.replace is literal and replaces every occurrence of the placeholder.
				evaluatedText = evaluatedText.replace(this.paramPrefix + parameterName + this.paramSuffix, parameterValue);
			}
		}
		Instance instance = new Instance();
		instance.setText(evaluatedText);
		// The dataset must hold an "id" argument; without it this line throws
		// NullPointerException. Its value becomes the instance identifier.
		instance.setIdentifier(dataset.get("id").getParameterValue());
		return instance;
		
	}
	
	/**
	 * Returns the set of unique parameters used in this template.
	 *  
	 * @return Set of unique parameters
	 */
	public Set<String> parameterNames() {
		checkPreconditions();
		String quotedPrefix = Pattern.quote(paramPrefix);
		String quotedSuffix = Pattern.quote(paramSuffix);
		// The reluctant ".+?" ends each match at the nearest suffix, so "${a} ${b}" yields "a" and
		// "b" rather than "a} ${b". At least one character is required, so "${}" is not a
		// parameter, and a parameter cannot span a line break.
		Pattern parameterPattern = Pattern.compile(quotedPrefix + ".+?" + quotedSuffix);
		Matcher matcher = parameterPattern.matcher(text);
		// A set, so a name used several times is reported once.
		Set<String> retVal = Sets.newHashSet();
		while(matcher.find()) {
			String match = matcher.group();
			// Quoting makes replaceFirst treat the prefix and suffix literally, even if they
			// contain regex characters such as "[" or "$".
			match = match.replaceFirst(quotedPrefix, "").replaceFirst(quotedSuffix, "");
			retVal.add(match);
		}
		return retVal;
	}
	
	/**
	 * Checks if text, paramPrefix and paramSuffix are set and not empty.
	 */
	private void checkPreconditions() {
		// Throws IllegalStateException, so an empty template fails instead of producing empty
		// output.
		Preconditions.checkState(text != null && !text.isEmpty(), "text must be set and not empty.");
		Preconditions.checkState(paramPrefix != null && !paramPrefix.isEmpty(), "paramPrefix must be set and not empty.");
		Preconditions.checkState(paramSuffix != null && !paramSuffix.isEmpty(), "paramSuffix must be set and not empty.");
	}
	
	/**
	 * @return the paramPrefix
	 */
	public String getParamPrefix() {
		return paramPrefix;
	}

	/**
	 * @param paramPrefix the paramPrefix to set
	 */
	public void setParamPrefix(String paramPrefix) {
		this.paramPrefix = paramPrefix;
	}

	/**
	 * @return the paramSuffix
	 */
	public String getParamSuffix() {
		return paramSuffix;
	}

	/**
	 * @param paramSuffix the paramSuffix to set
	 */
	public void setParamSuffix(String paramSuffix) {
		this.paramSuffix = paramSuffix;
	}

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

	@Override
	public String toString() {
		return "Template [text=" + text + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The delimiters count, so equal text with different delimiters gives different templates.
		result = prime * result
				+ ((paramPrefix == null) ? 0 : paramPrefix.hashCode());
		result = prime * result
				+ ((paramSuffix == null) ? 0 : paramSuffix.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Template other = (Template) obj;
		if (paramPrefix == null) {
			if (other.paramPrefix != null)
				return false;
		} else if (!paramPrefix.equals(other.paramPrefix))
			return false;
		if (paramSuffix == null) {
			if (other.paramSuffix != null)
				return false;
		} else if (!paramSuffix.equals(other.paramSuffix))
			return false;
		if (text == null) {
			if (other.text != null)
				return false;
		} else if (!text.equals(other.text))
			return false;
		return true;
	}
}
