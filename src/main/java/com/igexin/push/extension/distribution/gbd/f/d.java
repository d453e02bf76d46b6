/*
 * Describes one HTTP request for a subclass to fill in and send: a url, a body, a header map, two
 * int settings that both default to 20000, several boolean flags and a listener of type c. The
 * empty m, a(int), a(Map, byte[]) and a(Throwable) methods are hooks that subclasses override to
 * receive outcomes. The other methods just set or return fields.
 */
package com.igexin.push.extension.distribution.gbd.f;

import com.igexin.push.extension.distribution.gbd.i.j;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class d {
	// request url
	public String a_3;
	public byte[] b_3;
	public int g_2;
	public int h;
	public boolean i_2;
	public boolean j_2;
	public boolean k_2;
	// request headers
	public HashMap<String, String> m;
	public c d;
	public boolean e;
	public boolean f_3;
	public boolean l;
	public boolean c_3;

	public d()
	{
		// Defaults: g_2 and h are 20000, and i_2, j_2 and l are true. The fields e, f_3, c_3 and
		// k_2 stay false, and a_3, b_3 and d stay null until set.
		g_2 = 20000;
		h   = 20000;
		i_2 = true;
		j_2 = true;
		k_2 = false;
		l   = true;
		m   = new HashMap<String, String>();
	}

	public d(String url)
	{
		// this() must run first so that m exists before a(...) puts the Content-Type header into
		// it.
		this();
		j.a("HttpPlugin", "http url:" + url);
		this.a_3 = url;
		a("Content-Type", "application/x-www-form-urlencoded");
	}

	public void m()
	{
	}

	public void a(int code)
	{
	}

	public void a(Map<String, List<String>> responseHeaders, byte[] responseBody)
	{
	}

	public void a(Throwable error)
	{
	}

	public void a(c listener)
	{
		d = listener;
	}

	public void a(String url)
	{
		this.a_3 = url;
	}

	public void a(String name, String value)
	{
		// put replaces any earlier value under the same name, so a caller can override the form
		// Content-Type set by the url constructor.
		m.put(name, value);
	}

	public void a(boolean flag)
	{
		c_3 = flag;
	}

	public void a(byte body[])
	{
		b_3 = body;
	}

	public byte[] l()
	{
		return b_3;
	}

	public boolean j()
	{
		return c_3;
	}

	public String k()
	{
		return a_3;
	}

	public HashMap<String, String> i()
	{
		// Returns the live map rather than a copy, so a caller's edits change the headers this
		// request holds.
		return m;
	}

	public boolean h()
	{
		return j_2;
	}
	
	public boolean g()
	{
		return i_2;
	}

	public int f()
	{
		return h;
	}

	public int e()
	{
		return g_2;
	}

	public boolean d()
	{
		return k_2;
	}

	public boolean c()
	{
		return l;
	}

	public boolean a()
	{
		return e;
	}

	public boolean b()
	{
		return f_3;
	}
}
