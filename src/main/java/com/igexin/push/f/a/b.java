/*
 * Holds a url and an outgoing byte array for a subclass of a_2. The acknowledgement check sets the
 * public f_3 flag from the reply bytes.
 */
package com.igexin.push.f.a;

import com.igexin.b.a.d.a_2;

import java.io.InputStream;

public abstract class b extends a_2
{
	String b_4;
	byte c[];
	InputStream d;
	long e_3;
	public boolean f_3;

	public b(String url)
	{
		b_4 = url;
	}

	public void b(byte data[])
	{
		c = data;
	}

	public void a(Exception exception)
	{
	}

	// the reply counts as acknowledged when bytes 5 and 6 read "ok"
	public void a(byte data[])
	{
		// Reset first so that a null or short reply reads as not acknowledged; a 6-byte reply
		// fails the length check and leaves f_3 false.
		f_3 = false;
		if (data != null && data.length >= 7 && data[5] == 'o' && data[6] == 'k')
			f_3 = true;
	}

	public String c()
	{
		return b_4;
	}

	public byte[] d()
	{
		return c;
	}

	public InputStream e()
	{
		return d;
	}

	public long f()
	{
		return e_3;
	}
}
