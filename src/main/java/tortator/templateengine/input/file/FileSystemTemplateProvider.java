/*
 * Loads a template file as text, in UTF-8 unless another charset is given, and returns a Template
 * whose parameter markers use the requested prefix and suffix.
 */
package tortator.templateengine.input.file;

import tortator.templateengine.input.TemplateProvider;
import tortator.templateengine.model.Template;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public class FileSystemTemplateProvider implements TemplateProvider {
	
	private String templatePath;
	
	private Charset charset;
	
	public FileSystemTemplateProvider(String templatePath) {
		this(templatePath, Charsets.UTF_8);
	}
	
	public FileSystemTemplateProvider(String templatePath, Charset charset) {
		this.templatePath = templatePath;
		this.charset = charset;
	}

	@Override
	public Template provideTemplate() throws IOException {
		// The no-argument form delegates with the Template class defaults as the prefix and
		// suffix.
		return provideTemplate(Template.DEFAULT_PARAM_PREFIX, Template.DEFAULT_PARAM_SUFFIX);
	}
	
	@Override
	public Template provideTemplate(String prefix, String suffix) throws IOException {
		// The file is reread on every call, so changes on disk show up in the next template
		// produced.
		String text = Files.toString(new File(templatePath), charset);
		Template template = Template.fromText(text);
		template.setParamPrefix(prefix);
		template.setParamSuffix(suffix);
		return template;
	}
}
