package tortator.templateengine.input;

import tortator.templateengine.model.Template;

import java.io.IOException;

/**
 * Instances of implementations read template input.
 */
public interface TemplateProvider {

	/**
	 * Provides {@link Template} instance prepared on the basis of certain template input.
	 * 
	 * <p>Parameter prefix and suffix is assumed to have default values "${" and "}" respectively.</p>
	 * 
	 * @return {@link Template} instance.
	 * @throws IOException
	 */
	Template provideTemplate() throws IOException;
	
	/**
	 * Provides {@link Template} instance prepared on the basis of certain template input.
	 * @param prefix Parameter prefix.
	 * @param suffix Parameter suffix.
	 * @return {@link Template} instance.
	 * @throws IOException
	 */
	Template provideTemplate(String prefix, String suffix) throws IOException;
}
