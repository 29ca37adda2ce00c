package example;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;
import net.bytebuddy.ByteBuddy;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Redirect;

// Stand-in for the Mixin runtime: applies a mixin config's @Redirect handlers.
public final class Mixins
{
    private record Handler(Method method, Object mixin) {}

    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    public static void add(String config) throws Exception
    {
        ClassLoader loader = Mixins.class.getClassLoader();
        Map<String, ?> json = new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(config)), Map.class);
        for (String name : (List<String>) json.get("mixins"))
        {
            Class<?> mixin = Class.forName(json.get("package") + "." + name);
            ClassNode node = new ClassNode();
            new ClassReader(mixin.getName()).accept(node, 0);
            List<Object> values = node.invisibleAnnotations.stream()
                    .filter(annotation -> annotation.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().get().values;
            Type target = ((List<Type>) values.get(values.indexOf("value") + 1)).get(0);
            Object instance = new ByteBuddy().subclass(mixin).make().load(loader).getLoaded().getConstructor().newInstance();
            for (Method method : mixin.getDeclaredMethods())
            {
                Redirect redirect = method.getAnnotation(Redirect.class);
                if (redirect != null)
                {
                    method.setAccessible(true);
                    for (String targetMethod : redirect.method())
                    {
                        // Only @Redirect handlers and the first @Mixin target are applied, whereas
                        // Mixin applies other injectors too.
                        HANDLERS.put(target.getClassName() + "." + targetMethod + redirect.at().target(), new Handler(method, instance));
                    }
                }
            }
        }
    }

    public static <T> T redirect(Object target, String method, String call, Supplier<T> original, Object... args)
            throws Exception
    {
        Handler handler = HANDLERS.get(target.getClass().getName() + "." + method + call);
        if (handler == null)
        {
            return original.get();
        }
        // @Shadow fields are copied in before each call and never written back, unlike Mixin,
        // where they are the target's own fields.
        for (Field field : handler.method().getDeclaringClass().getDeclaredFields())
        {
            if (field.isAnnotationPresent(Shadow.class))
            {
                Field shadowed = target.getClass().getDeclaredField(field.getName());
                shadowed.setAccessible(true);
                field.setAccessible(true);
                field.set(handler.mixin(), shadowed.get(target));
            }
        }
        return (T) handler.method().invoke(handler.mixin(), args);
    }
}
