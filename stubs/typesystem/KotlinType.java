// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a Kotlin type, which can't be had here.
package typesystem;

import annotations.Annotations;
import java.util.List;

public abstract class KotlinType implements TypeNode {
    public abstract TypeConstructor getConstructor();

    public abstract List<TypeProjection> getArguments();

    public abstract Annotations getAnnotations();
}
