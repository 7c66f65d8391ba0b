package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import weblogic.utils.expressions.XMLSelection;
import weblogic.utils.http.HttpParsing;
import weblogic.utils.http.QueryParams;
import weblogic.utils.io.ChunkedOutputStream;
import weblogic.utils.io.FilenameEncoder;
import weblogic.utils.jars.JarLoader;
import weblogic.utils.jars.VirtualJarFile;

public class UtilitiesTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void httpQueryStringsAndEscapes() {
    assertEquals("a%3Fb+c", HttpParsing.escape("a?b c"));
    assertEquals("a/b c", HttpParsing.unescape("a%2Fb c"));
    assertEquals("100%zz", HttpParsing.unescape("100%zz"));
    Map m = HttpParsing.parseQueryString("x=1+2&y=%41&&x=3");
    assertEquals("3", m.get("x"));
    assertEquals("A", m.get("y"));
    QueryParams qp = new QueryParams();
    HttpParsing.parseQueryString("k=1&k=2", qp);
    assertEquals("1,2", qp.get("k"));
    assertArrayEquals(new String[] { "1", "2" }, qp.getValues("k"));
    assertEquals("/p?a=1&b=x+y", HttpParsing.makeURI("/p", new String[][] { { "a", "1" }, { "b", "x y" } }));
    String[] auth = HttpParsing.getAuthInfo("Basic dXNlcjpwYXNz");
    assertEquals("user", auth[0]);
    assertEquals("pass", auth[1]);
  }

  @Test
  public void chunkedOutputAcrossChunks() throws Exception {
    ChunkedOutputStream out = new ChunkedOutputStream();
    byte[] data = new byte[10000];
    for (int i = 0; i < data.length; i++) data[i] = (byte) i;
    out.write(data, 0, data.length);
    out.write(7);
    assertEquals(10001, out.getSize());
    ByteArrayOutputStream copy = new ByteArrayOutputStream();
    out.writeTo(copy);
    byte[] b = copy.toByteArray();
    assertEquals(10001, b.length);
    assertEquals((byte) 9999, b[9999]);
    assertEquals(7, b[10000]);
  }

  @Test
  public void filenamesEncodeAndStaySafe() throws Exception {
    String enc = FilenameEncoder.encode("a/b:c");
    assertTrue(enc, enc.matches("[A-Za-z0-9_$.-]*") || enc.indexOf('/') < 0);
    assertEquals("a/b:c", new String(FilenameEncoder.decode(enc)));
    File f = FilenameEncoder.getSafeFile(tmp.getRoot().getPath(), "x.txt");
    assertEquals(new File(tmp.getRoot(), "x.txt").getCanonicalPath(), f.getCanonicalPath());
    try {
      FilenameEncoder.getSafeFile(tmp.getRoot().getPath(), "../etc/passwd");
      fail();
    } catch (FilenameEncoder.UnsafeFilenameException e) {
    }
  }

  @Test
  public void jarLoaderAndVirtualJar() throws Exception {
    File jar = new File(tmp.getRoot(), "r.jar");
    JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
    jo.putNextEntry(new JarEntry("res/hello.txt"));
    jo.write("hello".getBytes("UTF-8"));
    jo.closeEntry();
    String cls = "weblogic/utils/UtilitiesTest.class";
    InputStream in = UtilitiesTest.class.getClassLoader().getResourceAsStream(cls);
    jo.putNextEntry(new JarEntry("x/" + cls));
    jo.write(FileUtils.getFileBytes(in));
    jo.closeEntry();
    jo.close();
    JarLoader l = new JarLoader(jar, null);
    assertEquals("hello", new String(FileUtils.getFileBytes(l.getResource("res/hello.txt").openStream()), "UTF-8"));
    assertNull(l.getResource("res/none.txt"));
    assertTrue(l.getClassPath().endsWith(jar.getCanonicalPath()));

    File dir = tmp.newFolder("d");
    new File(dir, "sub").mkdir();
    FileOutputStream fo = new FileOutputStream(new File(dir, "sub/a.txt"));
    fo.write("abc".getBytes("UTF-8"));
    fo.close();
    VirtualJarFile vj = new VirtualJarFile(dir);
    assertTrue(vj.isDirectory());
    ZipEntry e = vj.getEntry("sub/a.txt");
    assertEquals("abc", new String(FileUtils.getFileBytes(vj.getInputStream(e)), "UTF-8"));
    assertNull(vj.getEntry("sub/none.txt"));
    Iterator it = vj.entries();
    assertTrue(it.hasNext());
    assertTrue(it.next().toString().endsWith("sub/a.txt"));
    assertFalse(it.hasNext());
  }

  @Test
  public void fileBytesAndNames() throws Exception {
    assertArrayEquals(new byte[] { 1, 2, 3 }, FileUtils.getFileBytes(new ByteArrayInputStream(new byte[] { 1, 2, 3 })));
    File d = tmp.newFolder("gone");
    new File(d, "f").createNewFile();
    FileUtils.rmdir(d);
    assertFalse(d.exists());
  }

  @Test
  public void xmlSelectionSerializesFirstMatch() throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
      new ByteArrayInputStream("<a><b id=\"1\">x</b><b id=\"2\">y</b></a>".getBytes("UTF-8")));
    assertEquals("<b id=\"2\">y</b>", new XMLSelection().filter(doc, "'//b[@id=2]'"));
    assertNull(new XMLSelection().filter(doc, "'//c'"));
  }
}
