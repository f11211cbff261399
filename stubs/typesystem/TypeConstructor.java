// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type constructor, which can't be had here.
package typesystem;

import app.descriptors.ClassifierDescriptor;
import app.descriptors.TypeParameterDescriptor;
import builtins.BuiltIns;
import java.util.Collection;
import java.util.List;

public interface TypeConstructor {
    Collection<KotlinType> getSupertypes();

    List<TypeParameterDescriptor> getParameters();

    ClassifierDescriptor getDeclarationDescriptor();

    boolean isDenotable();

    BuiltIns getBuiltIns();
}
