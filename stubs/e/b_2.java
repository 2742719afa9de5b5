// Stand-in for the obfuscated side-menu library's menu-layout interface (SlidingRootNav): a marker type only.
package e;

public interface b_2 {
}
