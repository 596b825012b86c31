/*
 * Writes a ShutdownMes with Java serialization and reads it back, checking that the host name, the
 * delay and each field of the nested CAddress survive the round trip.
 */
package brasanex.snmp;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import brasanex.ups.CAddress;

public class ShutdownMesTest {
	@Test
	public void readsBackSerialized() throws Exception {
		CAddress addr = new CAddress("public", "10.0.0.5");
		addr.setParallelAddr("10.0.0.7");
		ShutdownMes mes = new ShutdownMes("pc1", addr);
		mes.setDelaySecond(30);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(buf);
		out.writeObject(mes);
		out.close();
		// The copy is built from the bytes alone, so a field left out of serialization would come
		// back as its default, such as 0 or null.
		ShutdownMes read = (ShutdownMes)new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray())).readObject();
		assertEquals("pc1", read.getHostName());
		assertEquals(30, read.getDelaySecond());
		assertEquals("public", read.getAddress().getComm());
		assertEquals("10.0.0.5", read.getAddress().getCmcAddr());
		assertEquals("10.0.0.7", read.getAddress().getParallelAddr());
	}
}
