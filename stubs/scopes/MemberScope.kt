// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a member scope, which can't be had here.
package scopes

interface MemberScope
