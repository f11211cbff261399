// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator), which can't be had here.
package types;

import config.registry.ResolveContext;

public interface ClassType {
    Object resolveWith(ResolveContext resolver);
}
