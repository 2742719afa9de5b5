// Stand-in for the obfuscated side-menu library's state listener: told when the menu is fully opened/closed.
package e.e;

public interface b_2 {
    void a(boolean opened);
}
