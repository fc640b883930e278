// Stand-in of ModLauncher's class loader: defines the classes of class-path folders through Mixin.
package cpw.mods.modlauncher;

import java.io.*;
import java.net.URL;

public class TransformingClassLoader extends ClassLoader {
    private boolean booted;

    public TransformingClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = findLoadedClass(name) != null || name.startsWith("cpw.mods.modlauncher.") ? null : getResource(name.replace('.', '/') + ".class");
        // Classes inside jars reach the parent untransformed; ModLauncher's loader also transforms
        // classes from mod jars.
        if (url == null || !url.getProtocol().equals("file")) return super.loadClass(name, resolve);
        try (InputStream in = url.openStream()) {
            if (!booted) {
                booted = true;
                MixinService.boot();
            }
            byte[] bytes = MixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
