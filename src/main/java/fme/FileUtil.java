/*
 * Holds two file helpers: copy overwrites the target, and delete removes a folder tree
 * depth-first, children before their folder.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class FileUtil {
	static void copy(File from, File to) throws IOException {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
	// Apaga também o conteúdo das pastas.
	static void delete(File f) throws IOException {
		// listFiles gives null for a plain file, so the recursion stops there.
		File[] l = f.listFiles();
		if(l!=null) for(File c : l) delete(c);
		Files.delete(f.toPath());
	}
}
