package unnamed;

/** Builds the 7-Zip command lines the editor runs through P7ZipApi. */
public class CommandBuilder {

    /** Extracts the archive into outDir with full paths, overwriting existing files. */
    public static String extractCommand(String archive, String outDir) {
        return "7z x \"" + archive + "\" \"-o" + outDir + "\" -aoa";
    }
}
