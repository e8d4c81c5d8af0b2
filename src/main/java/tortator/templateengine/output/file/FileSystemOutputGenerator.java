package tortator.templateengine.output.file;

import tortator.templateengine.model.Instance;
import tortator.templateengine.output.OutputGenerator;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Writes instance texts to files.
 *
 */
public class FileSystemOutputGenerator implements OutputGenerator {

	/**
	 * Folder path of the output folder
	 */
	private String folderPath;
	
	/**
	 * Used charset
	 */
	private Charset charset;
	
	
	/**
	 * Defaults to UTF-8.
	 */
	public FileSystemOutputGenerator(String folderPath) {
		this(folderPath, Charsets.UTF_8);
	}
	
	/**
	 * A null charset is allowed and falls back to the platform default when writing.
	 */
	public FileSystemOutputGenerator(String folderPath, Charset charset) {
		this.folderPath = folderPath;
		this.charset = charset;
	}
	
	@Override
	public void generateOutput(Instance instance) throws IOException {
		File folder = new File(this.folderPath);
		// Creates missing parent folders too. A folder that already exists is left as is.
		folder.mkdirs();
		// The identifier becomes the file name and may contain separators or "..", so it is
		// checked before any file is opened.
		File file = new File(this.folderPath + "/" + instance.getIdentifier());
		checkInsideFolder(file);
		Writer fw = null;
		try {
			// without a charset the platform default is used
			fw = charset != null ? new OutputStreamWriter(new FileOutputStream(file), charset) : new FileWriter(file);
			fw.write(instance.getText());
		} finally {
			// fw is null if opening the file failed. Otherwise it is closed even when the write
			// throws.
			if (fw != null) {
				fw.close();
			}
		}
	}

	/**
	 * Ensures that the given file resolves to a location below the output folder.
	 * @param file the output file
	 * @throws IOException if the file lies outside the output folder
	 */
	private void checkInsideFolder(File file) throws IOException {
		// Canonical paths resolve ".." and symbolic links before the comparison.
		String basePath = new File(this.folderPath + "/").getCanonicalPath();
		// The trailing separator keeps sibling folders out. With base "/data/output/",
		// "/data/output2/a" is rejected. An identifier that resolves to the folder itself is
		// rejected too.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Output file " + file.getPath() + " is outside of the output folder " + this.folderPath);
		}
	}

	/**
	 * @return the folderPath
	 */
	public String getFolderPath() {
		return folderPath;
	}

	/**
	 * @param folderPath the folderPath to set
	 */
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	/**
	 * @return the charset
	 */
	public Charset getCharset() {
		return charset;
	}

	/**
	 * @param charset the charset to set
	 */
	public void setCharset(Charset charset) {
		this.charset = charset;
	}
}
