/*
 * Tests Template through its fromText factory: most tests compare the set returned by
 * parameterNames, and two call instance with a Dataset. Prefix and suffix are read when
 * parameterNames or instance runs, so the setters must be called before those methods. Each test
 * builds its own Template, so no test shares state with another.
 */
package tortator.templateengine.model;

import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class TemplateTest {

	@Test
	public void testParameterSearchForOneParam() {
		String templateText = "Fortunately, ${name} tested the code.";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		Assert.assertEquals(1, paramNames.size());
		// With a single element, iterator().next() is a fixed check; the lazy .+? stops at the
		// first } and the matched ${ and } are stripped to leave name.
		Assert.assertEquals("name", paramNames.iterator().next());
	}
	
	@Test
	public void testParameterSearchForTwoParams() {
		String templateText = "Fortunately, ${name} and ${name2} tested the code.";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		Assert.assertEquals(2, paramNames.size());
		Assert.assertTrue(paramNames.contains("name"));
		Assert.assertTrue(paramNames.contains("name2"));
	}
	
	@Test
	public void testParameterSearchForTwoParamsAtStartAndEnd() {
		// Placeholders at both ends of the text still match, because the pattern needs no
		// characters around them.
		String templateText = "${name} has tested the code. So did ${name2}";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		Assert.assertEquals(2, paramNames.size());
		Assert.assertTrue(paramNames.contains("name"));
		Assert.assertTrue(paramNames.contains("name2"));
	}
	
	@Test
	public void testParameterSearchForMultipleOccurrencies() {
		String templateText = "${name} has tested the code. So did ${name2}. Both ${name} and ${name2} care for quality.";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		// Four placeholder occurrences yield two names because parameterNames collects its matches
		// into a set.
		Assert.assertEquals(2, paramNames.size());
		Assert.assertTrue(paramNames.contains("name"));
		Assert.assertTrue(paramNames.contains("name2"));
	}
	
	@Test
	public void testParameterSearchForParamAsWholeText() {
		String templateText = "${name}";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		Assert.assertEquals(1, paramNames.size());
		Assert.assertTrue(paramNames.contains("name"));
	}
	
	@Test
	public void testParameterSearchForNoParams() {
		String templateText = "Text without parameters.";
		Template template = Template.fromText(templateText);
		Set<String> paramNames = template.parameterNames();
		// With no prefix in the text, find never succeeds, so the result is an empty set rather
		// than null.
		Assert.assertEquals(0, paramNames.size());
	}
	
	@Test
	public void testParameterSearchForOtherPreAndSuffix() {
		String templateText = "#[name] has tested the code. So did #[name2]. Both #[name] and #[name2] care for quality. They also tested all ${parameters}.";
		Template template = Template.fromText(templateText);
		template.setParamPrefix("#[");
		template.setParamSuffix("]");
		Set<String> paramNames = template.parameterNames();
		Assert.assertEquals(2, paramNames.size());
		Assert.assertTrue(paramNames.contains("name"));
		Assert.assertTrue(paramNames.contains("name2"));
		// With #[ and ] as delimiters, ${parameters} contains neither, so it is not reported.
		Assert.assertFalse(paramNames.contains("parameters"));
	}
	
	@Test(expected = IllegalStateException.class)
	public void testEmptyTemplateFails() {
		Template.fromText("").instance(new Dataset());
	}
	
	@Test
	public void testParameterReplacement() {
		String templateText = "#[name] has tested the code. So did #[name2]. Both #[name] and #[name2] care for quality. They also tested all ${parameters}.";
		Template template = Template.fromText(templateText);
		template.setParamPrefix("#[");
		template.setParamSuffix("]");
		Argument nameArg = Argument.fromParameterNameAndValue("name", "Tom");
		Argument name2Arg = Argument.fromParameterNameAndValue("name2", "Jerry");
		Dataset dataset = new Dataset();
		dataset.put("name", nameArg);
		dataset.put("name2", name2Arg);
		
		// only id, no parameter values
		dataset = new Dataset();
		dataset.put("id", Argument.fromParameterNameAndValue("id", "dummy"));
		// The id entry is required, because instance calls getParameterValue on dataset.get("id")
		// and would throw without it.
		String instance = template.instance(dataset).getText();
		// Placeholders with no argument in the dataset are left as they are rather than removed.
		Assert.assertEquals("#[name] has tested the code. So did #[name2]. Both #[name] and #[name2] care for quality. They also tested all ${parameters}.", instance);
		
		// id and parameter values
		dataset = new Dataset();
		dataset.put("id", Argument.fromParameterNameAndValue("id", "dummy"));
		dataset.put("name", nameArg);
		dataset.put("name2", name2Arg);
		// String.replace swaps every occurrence, so each #[name] becomes Tom, while ${parameters}
		// is left untouched.
		instance = template.instance(dataset).getText();
		Assert.assertEquals("Tom has tested the code. So did Jerry. Both Tom and Jerry care for quality. They also tested all ${parameters}.", instance);
		
	}
}
