// Stand-in for jsoup's Element (shortened name f.a.h.i): hands on to org.jsoup.
package f.a.h;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

public final class i {
    public final Element element;

    public i(Element element) {
        this.element = element;
    }

    private static ArrayList<i> wrap(List<Element> elements) {
        ArrayList<i> list = new ArrayList<>();
        for (Element element : elements) {
            list.add(new i(element));
        }
        return list;
    }

    /** Elements with this class name */
    public ArrayList<i> f(String className) {
        return wrap(element.getElementsByClass(className));
    }

    /** Child elements */
    public List<i> d() {
        return wrap(element.children());
    }

    /** Elements with this tag */
    public ArrayList<i> g(String tag) {
        return wrap(element.getElementsByTag(tag));
    }

    /** The text */
    public String s() {
        return element.text();
    }
}
