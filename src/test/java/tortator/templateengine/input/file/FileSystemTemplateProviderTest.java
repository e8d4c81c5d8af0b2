/*
 * Checks that FileSystemTemplateProvider reads one file under two delimiter pairs: with no
 * arguments only the ${...} name counts as a parameter, and with "#[" and "]" only the #[...] one.
 */
package tortator.templateengine.input.file;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Files;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Covers reading a template with default and custom delimiters.
 */
public class FileSystemTemplateProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testDefaultAndCustomDelimiters() throws Exception {
		File file = folder.newFile();
		// Each style appears once, so each call must find exactly one name and ignore the other.
		Files.write("#[custom] ${default}", file, Charsets.UTF_8);
		FileSystemTemplateProvider provider = new FileSystemTemplateProvider(file.getPath());
		Assert.assertEquals(ImmutableSet.of("default"), provider.provideTemplate().parameterNames());
		Assert.assertEquals(ImmutableSet.of("custom"), provider.provideTemplate("#[", "]").parameterNames());
	}
}
