// Stand-in for the obfuscated side-menu library's drag listener: told the menu's open progress.
package e.e;

public interface a_2 {
    void a(float progress);
}
