#!/usr/bin/env python3
"""Turns the .proto schemas in this folder into Java in the form protoc 2.3.0 gives (GeneratedMessage with
Builder.result / internalGetResult / buildParsed), the form of the generated classes in the tree and of the
protobuf-java 2.3.0 runtime. No protoc on Maven Central emits that form (the oldest there, 2.5.0, writes
bitField0_/PARSER code), so this does its work for the subset the schemas use: proto2 messages (top level),
optional/repeated fields of scalar, string, bytes and message types, imports, package and the java_package /
java_outer_classname options. The file descriptor is encoded here as protoc would embed it.
Schemas under given/ stand for classes already in the tree: they are read for imports, never written.
Run from the checkout root: python3 src/main/proto/gen23.py  (writes under src/main/java)"""
import os, re, sys

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, '..', 'java')

# type: (descriptor type no, java type, boxed, default, write/read/compute suffix, wire type)
SCALARS = {
    'double': (1, 'double', 'Double', '0D', 'Double', 1), 'float': (2, 'float', 'Float', '0F', 'Float', 5),
    'int64': (3, 'long', 'Long', '0L', 'Int64', 0), 'uint64': (4, 'long', 'Long', '0L', 'UInt64', 0),
    'int32': (5, 'int', 'Integer', '0', 'Int32', 0), 'fixed64': (6, 'long', 'Long', '0L', 'Fixed64', 1),
    'fixed32': (7, 'int', 'Integer', '0', 'Fixed32', 5), 'bool': (8, 'boolean', 'Boolean', 'false', 'Bool', 0),
    'string': (9, 'java.lang.String', 'java.lang.String', '""', 'String', 2),
    'bytes': (12, 'com.google.protobuf.ByteString', 'com.google.protobuf.ByteString',
              'com.google.protobuf.ByteString.EMPTY', 'Bytes', 2),
    'uint32': (13, 'int', 'Integer', '0', 'UInt32', 0), 'sfixed32': (15, 'int', 'Integer', '0', 'SFixed32', 5),
    'sfixed64': (16, 'long', 'Long', '0L', 'SFixed64', 1), 'sint32': (17, 'int', 'Integer', '0', 'SInt32', 0),
    'sint64': (18, 'long', 'Long', '0L', 'SInt64', 0),
}
LABELS = {'optional': 1, 'required': 2, 'repeated': 3}


def parse(path, name):
    raw = open(path).read()
    text = re.sub(r'//[^\n]*', '', raw)
    f = {'name': name, 'package': '', 'deps': [], 'opts': {}, 'msgs': []}
    m = re.search(r'// accessor: (\w+)', raw)  # a given class whose file descriptor getter has another name
    f['accessor'] = m.group(1) if m else 'getDescriptor'
    for m in re.finditer(r'import\s+"([^"]+)"\s*;', text): f['deps'].append(m.group(1))
    m = re.search(r'\bpackage\s+([\w.]+)\s*;', text)
    if m: f['package'] = m.group(1)
    for m in re.finditer(r'option\s+(\w+)\s*=\s*"([^"]*)"\s*;', text): f['opts'][m.group(1)] = m.group(2)
    for m in re.finditer(r'message\s+(\w+)\s*\{([^}]*)\}', text):
        fields = []
        for fm in re.finditer(r'(optional|required|repeated)\s+([\w.]+)\s+(\w+)\s*=\s*(\d+)\s*;', m.group(2)):
            fields.append({'label': fm.group(1), 'type': fm.group(2), 'name': fm.group(3), 'num': int(fm.group(4))})
        f['msgs'].append({'name': m.group(1), 'fields': fields})
    return f


def camel(name, cap):
    out, up = '', cap
    for i, c in enumerate(name):
        if c == '_': up = True
        elif c.isdigit(): out += c; up = True
        elif up: out += c.upper(); up = False
        else: out += c.lower() if (i == 0 and not cap) else c
    return out


# ---- descriptor encoding ----
def varint(n):
    b = bytearray()
    while True:
        x = n & 0x7f; n >>= 7
        if n: b.append(x | 0x80)
        else: b.append(x); return bytes(b)


def ld(no, data):
    if isinstance(data, str): data = data.encode()
    return varint(no << 3 | 2) + varint(len(data)) + data


def vi(no, n): return varint(no << 3) + varint(n)


def encode(f, resolved):
    out = ld(1, f['name'])
    if f['package']: out += ld(2, f['package'])
    for d in f['deps']: out += ld(3, d)
    for msg in f['msgs']:
        body = ld(1, msg['name'])
        for fd in msg['fields']:
            fb = ld(1, fd['name']) + vi(3, fd['num']) + vi(4, LABELS[fd['label']])
            if fd['type'] in SCALARS: fb += vi(5, SCALARS[fd['type']][0])
            else: fb += vi(5, 11) + ld(6, resolved[id(fd)][0])
            body += ld(2, fb)
        out += ld(4, body)
    opts = b''
    if 'java_package' in f['opts']: opts += ld(1, f['opts']['java_package'])
    if 'java_outer_classname' in f['opts']: opts += ld(8, f['opts']['java_outer_classname'])
    if opts: out += ld(8, opts)
    return out


def java_literal(data):
    parts, cur = [], ''
    for i, b in enumerate(data):
        c = chr(b)
        if c == '"': cur += '\\"'
        elif c == '\\': cur += '\\\\'
        elif 32 <= b < 127: cur += c
        else: cur += '\\%03o' % b
        if (i + 1) % 40 == 0: parts.append(cur); cur = ''
    if cur or not parts: parts.append(cur)
    return '\n      ' + ' +\n      '.join('"%s"' % p for p in parts)


# ---- Java emission ----
def outer_of(f):
    return f['opts']['java_package'] + '.' + f['opts']['java_outer_classname']


def emit(f, files, resolved):
    outer = f['opts']['java_outer_classname']
    pkg = f['opts']['java_package']
    L = []
    w = L.append
    # a detached descriptor assigner given in the tree for this class (wireless/entity/protobuf/*Closure)
    closure = os.path.exists(os.path.join(OUT, pkg.replace('.', '/'), outer + 'Closure.java'))
    vis = '' if closure else 'private '
    w('// Generated by src/main/proto/gen23.py from %s, in the form of protoc 2.3.0. Do not edit.' % f['name'])
    w('package %s;' % pkg)
    w('')
    w('public final class %s {' % outer)
    w('  private %s() {}' % outer)
    w('  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {}')
    for msg in f['msgs']:
        emit_msg(w, outer, msg, resolved)
    w('  %sstatic com.google.protobuf.Descriptors.FileDescriptor descriptor;' % vis)
    w('  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() { return descriptor; }')
    for msg in f['msgs']:
        n = msg['name']
        w('  %sstatic com.google.protobuf.Descriptors.Descriptor internal_static_%s_descriptor;' % (vis, n))
        w('  %sstatic com.google.protobuf.GeneratedMessage.FieldAccessorTable' % vis)
        w('    internal_static_%s_fieldAccessorTable;' % n)
    w('  static {')
    w('    java.lang.String[] descriptorData = {%s\n    };' % java_literal(encode(f, resolved)))
    w('    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =')
    if closure:
        w('      new %sClosure();' % outer)
        emit_tail(w, f, files)
        return finish(L, pkg, outer)
    w('      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {')
    w('        public com.google.protobuf.ExtensionRegistry assignDescriptors(')
    w('            com.google.protobuf.Descriptors.FileDescriptor root) {')
    w('          descriptor = root;')
    for i, msg in enumerate(f['msgs']):
        n = msg['name']
        w('          internal_static_%s_descriptor = getDescriptor().getMessageTypes().get(%d);' % (n, i))
        names = ''.join('"%s", ' % camel(fd['name'], True) for fd in msg['fields'])
        w('          internal_static_%s_fieldAccessorTable = new' % n)
        w('            com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_%s_descriptor,' % n)
        w('              new java.lang.String[] { %s},' % names)
        w('              %s.%s.%s.class, %s.%s.%s.Builder.class);' % (pkg, outer, n, pkg, outer, n))
    w('          return null;')
    w('        }')
    w('      };')
    emit_tail(w, f, files)
    return finish(L, pkg, outer)


def emit_tail(w, f, files):
    deps = ', '.join(outer_of(files[d]) + '.' + files[d]['accessor'] + '()' for d in f['deps'])
    w('    com.google.protobuf.Descriptors.FileDescriptor')
    w('      .internalBuildGeneratedFileFrom(descriptorData,')
    w('        new com.google.protobuf.Descriptors.FileDescriptor[] { %s }, assigner);' % deps)
    w('  }')
    w('  public static void internalForceInit() {}')
    w('}')


def finish(L, pkg, outer):
    path = os.path.join(OUT, pkg.replace('.', '/'), outer + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(L) + '\n')
    return path


def emit_msg(w, outer, msg, resolved):
    M = msg['name']
    w('  public static final class %s extends' % M)
    w('      com.google.protobuf.GeneratedMessage {')
    w('    private %s() { initFields(); }' % M)
    w('    private %s(boolean noInit) {}' % M)
    w('    private static final %s defaultInstance;' % M)
    w('    public static %s getDefaultInstance() { return defaultInstance; }' % M)
    w('    public %s getDefaultInstanceForType() { return defaultInstance; }' % M)
    w('    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {')
    w('      return %s.internal_static_%s_descriptor;' % (outer, M))
    w('    }')
    w('    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {')
    w('      return %s.internal_static_%s_fieldAccessorTable;' % (outer, M))
    w('    }')
    fs = []
    for fd in msg['fields']:
        cap, low = camel(fd['name'], True), camel(fd['name'], False)
        if fd['type'] in SCALARS:
            _, jt, boxed, dflt, io, wt = SCALARS[fd['type']]
            isMsg = False
        else:
            jt = boxed = resolved[id(fd)][1]; dflt = jt + '.getDefaultInstance()'; io = 'Message'; wt = 2
            isMsg = True
        fs.append(dict(fd, cap=cap, low=low, jt=jt, boxed=boxed, dflt=dflt, io=io, isMsg=isMsg,
                       rep=fd['label'] == 'repeated', tag=fd['num'] << 3 | wt,
                       ref=not (jt[0].islower() and '.' not in jt)))
    for f in fs:
        w('    public static final int %s_FIELD_NUMBER = %d;' % (f['name'].upper(), f['num']))
        if f['rep']:
            w('    private java.util.List<%s> %s_ =' % (f['boxed'], f['low']))
            w('      java.util.Collections.emptyList();')
            w('    public java.util.List<%s> get%sList() { return %s_; }' % (f['boxed'], f['cap'], f['low']))
            w('    public int get%sCount() { return %s_.size(); }' % (f['cap'], f['low']))
            w('    public %s get%s(int index) { return %s_.get(index); }' % (f['jt'], f['cap'], f['low']))
        else:
            w('    private boolean has%s;' % f['cap'])
            w('    private %s %s_%s;' % (f['jt'], f['low'], '' if f['isMsg'] else ' = ' + f['dflt']))
            w('    public boolean has%s() { return has%s; }' % (f['cap'], f['cap']))
            w('    public %s get%s() { return %s_; }' % (f['jt'], f['cap'], f['low']))
    w('    private void initFields() {')
    for f in fs:
        if f['isMsg'] and not f['rep']: w('      %s_ = %s;' % (f['low'], f['dflt']))
    w('    }')
    w('    public final boolean isInitialized() { return true; }')
    w('    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {')
    w('      getSerializedSize();')
    for f in fs:
        if f['rep']:
            w('      for (%s element : get%sList()) output.write%s(%d, element);' % (f['jt'], f['cap'], f['io'], f['num']))
        else:
            w('      if (has%s()) output.write%s(%d, get%s());' % (f['cap'], f['io'], f['num'], f['cap']))
    w('      getUnknownFields().writeTo(output);')
    w('    }')
    w('    private int memoizedSerializedSize = -1;')
    w('    public int getSerializedSize() {')
    w('      int size = memoizedSerializedSize;')
    w('      if (size != -1) return size;')
    w('      size = 0;')
    for f in fs:
        if f['rep']:
            w('      for (%s element : get%sList()) {' % (f['jt'], f['cap']))
            w('        size += com.google.protobuf.CodedOutputStream.compute%sSize(%d, element);' % (f['io'], f['num']))
            w('      }')
        else:
            w('      if (has%s()) {' % f['cap'])
            w('        size += com.google.protobuf.CodedOutputStream.compute%sSize(%d, get%s());' % (f['io'], f['num'], f['cap']))
            w('      }')
    w('      size += getUnknownFields().getSerializedSize();')
    w('      memoizedSerializedSize = size;')
    w('      return size;')
    w('    }')
    for arg, exc in (('com.google.protobuf.ByteString data', 'com.google.protobuf.InvalidProtocolBufferException'),
                     ('byte[] data', 'com.google.protobuf.InvalidProtocolBufferException'),
                     ('java.io.InputStream input', 'java.io.IOException'),
                     ('com.google.protobuf.CodedInputStream input', 'java.io.IOException')):
        v = arg.split()[-1]
        w('    public static %s parseFrom(%s) throws %s {' % (M, arg, exc))
        w('      return newBuilder().mergeFrom(%s).buildParsed();' % v)
        w('    }')
        w('    public static %s parseFrom(%s,' % (M, arg))
        w('        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws %s {' % exc)
        w('      return newBuilder().mergeFrom(%s, extensionRegistry).buildParsed();' % v)
        w('    }')
    w('    public static %s parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {' % M)
    w('      Builder builder = newBuilder();')
    w('      return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;')
    w('    }')
    w('    public static %s parseDelimitedFrom(java.io.InputStream input,' % M)
    w('        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {')
    w('      Builder builder = newBuilder();')
    w('      return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;')
    w('    }')
    w('    public static Builder newBuilder() { return Builder.create(); }')
    w('    public Builder newBuilderForType() { return newBuilder(); }')
    w('    public static Builder newBuilder(%s prototype) { return newBuilder().mergeFrom(prototype); }' % M)
    w('    public Builder toBuilder() { return newBuilder(this); }')
    # Builder
    w('    public static final class Builder extends')
    w('        com.google.protobuf.GeneratedMessage.Builder<Builder> {')
    w('      private %s result;' % M)
    w('      private Builder() {}')
    w('      private static Builder create() {')
    w('        Builder builder = new Builder();')
    w('        builder.result = new %s();' % M)
    w('        return builder;')
    w('      }')
    w('      protected %s internalGetResult() { return result; }' % M)
    w('      public Builder clear() {')
    w('        if (result == null) {')
    w('          throw new IllegalStateException("Cannot call clear() after build().");')
    w('        }')
    w('        result = new %s();' % M)
    w('        return this;')
    w('      }')
    w('      public Builder clone() { return create().mergeFrom(result); }')
    w('      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {')
    w('        return %s.getDescriptor();' % M)
    w('      }')
    w('      public %s getDefaultInstanceForType() { return %s.getDefaultInstance(); }' % (M, M))
    w('      public boolean isInitialized() { return result.isInitialized(); }')
    w('      public %s build() {' % M)
    w('        if (result != null && !isInitialized()) throw newUninitializedMessageException(result);')
    w('        return buildPartial();')
    w('      }')
    w('      private %s buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {' % M)
    w('        if (!isInitialized()) {')
    w('          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();')
    w('        }')
    w('        return buildPartial();')
    w('      }')
    w('      public %s buildPartial() {' % M)
    w('        if (result == null) {')
    w('          throw new IllegalStateException("build() has already been called on this Builder.");')
    w('        }')
    for f in fs:
        if f['rep']:
            w('        if (result.%s_ != java.util.Collections.EMPTY_LIST) {' % f['low'])
            w('          result.%s_ = java.util.Collections.unmodifiableList(result.%s_);' % (f['low'], f['low']))
            w('        }')
    w('        %s returnMe = result;' % M)
    w('        result = null;')
    w('        return returnMe;')
    w('      }')
    w('      public Builder mergeFrom(com.google.protobuf.Message other) {')
    w('        if (other instanceof %s) return mergeFrom((%s) other);' % (M, M))
    w('        super.mergeFrom(other);')
    w('        return this;')
    w('      }')
    w('      public Builder mergeFrom(%s other) {' % M)
    w('        if (other == %s.getDefaultInstance()) return this;' % M)
    for f in fs:
        if f['rep']:
            w('        if (!other.%s_.isEmpty()) {' % f['low'])
            w('          if (result.%s_.isEmpty()) result.%s_ = new java.util.ArrayList<%s>();' % (f['low'], f['low'], f['boxed']))
            w('          result.%s_.addAll(other.%s_);' % (f['low'], f['low']))
            w('        }')
        elif f['isMsg']:
            w('        if (other.has%s()) merge%s(other.get%s());' % (f['cap'], f['cap'], f['cap']))
        else:
            w('        if (other.has%s()) set%s(other.get%s());' % (f['cap'], f['cap'], f['cap']))
    w('        mergeUnknownFields(other.getUnknownFields());')
    w('        return this;')
    w('      }')
    w('      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,')
    w('          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {')
    w('        com.google.protobuf.UnknownFieldSet.Builder unknownFields =')
    w('          com.google.protobuf.UnknownFieldSet.newBuilder(getUnknownFields());')
    w('        while (true) {')
    w('          int tag = input.readTag();')
    w('          switch (tag) {')
    w('            case 0:')
    w('              setUnknownFields(unknownFields.build());')
    w('              return this;')
    w('            default: {')
    w('              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {')
    w('                setUnknownFields(unknownFields.build());')
    w('                return this;')
    w('              }')
    w('              break;')
    w('            }')
    for f in fs:
        w('            case %d: {' % f['tag'])
        if f['isMsg']:
            w('              %s.Builder subBuilder = %s.newBuilder();' % (f['jt'], f['jt']))
            if not f['rep']:
                w('              if (has%s()) subBuilder.mergeFrom(get%s());' % (f['cap'], f['cap']))
            w('              input.readMessage(subBuilder, extensionRegistry);')
            w('              %s%s(subBuilder.buildPartial());' % ('add' if f['rep'] else 'set', f['cap']))
        else:
            w('              %s%s(input.read%s());' % ('add' if f['rep'] else 'set', f['cap'], f['io']))
        w('              break;')
        w('            }')
    w('          }')
    w('        }')
    w('      }')
    for f in fs:
        c, l, jt = f['cap'], f['low'], f['jt']
        nullchk = '        if (value == null) throw new NullPointerException();' if f['ref'] else None
        if f['rep']:
            w('      public java.util.List<%s> get%sList() {' % (f['boxed'], c))
            w('        return java.util.Collections.unmodifiableList(result.%s_);' % l)
            w('      }')
            w('      public int get%sCount() { return result.get%sCount(); }' % (c, c))
            w('      public %s get%s(int index) { return result.get%s(index); }' % (jt, c, c))
            w('      public Builder set%s(int index, %s value) {' % (c, jt))
            if nullchk: w(nullchk)
            w('        result.%s_.set(index, value);' % l)
            w('        return this;')
            w('      }')
            w('      public Builder add%s(%s value) {' % (c, jt))
            if nullchk: w(nullchk)
            w('        if (result.%s_.isEmpty()) result.%s_ = new java.util.ArrayList<%s>();' % (l, l, f['boxed']))
            w('        result.%s_.add(value);' % l)
            w('        return this;')
            w('      }')
            if f['isMsg']:
                w('      public Builder set%s(int index, %s.Builder builderForValue) {' % (c, jt))
                w('        result.%s_.set(index, builderForValue.build());' % l)
                w('        return this;')
                w('      }')
                w('      public Builder add%s(%s.Builder builderForValue) {' % (c, jt))
                w('        if (result.%s_.isEmpty()) result.%s_ = new java.util.ArrayList<%s>();' % (l, l, f['boxed']))
                w('        result.%s_.add(builderForValue.build());' % l)
                w('        return this;')
                w('      }')
            w('      public Builder addAll%s(java.lang.Iterable<? extends %s> values) {' % (c, f['boxed']))
            w('        if (result.%s_.isEmpty()) result.%s_ = new java.util.ArrayList<%s>();' % (l, l, f['boxed']))
            w('        com.google.protobuf.GeneratedMessage.Builder.addAll(values, result.%s_);' % l)
            w('        return this;')
            w('      }')
            w('      public Builder clear%s() {' % c)
            w('        result.%s_ = java.util.Collections.emptyList();' % l)
            w('        return this;')
            w('      }')
        else:
            w('      public boolean has%s() { return result.has%s(); }' % (c, c))
            w('      public %s get%s() { return result.get%s(); }' % (jt, c, c))
            w('      public Builder set%s(%s value) {' % (c, jt))
            if nullchk: w(nullchk)
            w('        result.has%s = true;' % c)
            w('        result.%s_ = value;' % l)
            w('        return this;')
            w('      }')
            if f['isMsg']:
                w('      public Builder set%s(%s.Builder builderForValue) {' % (c, jt))
                w('        result.has%s = true;' % c)
                w('        result.%s_ = builderForValue.build();' % l)
                w('        return this;')
                w('      }')
                w('      public Builder merge%s(%s value) {' % (c, jt))
                w('        if (result.has%s() && result.%s_ != %s.getDefaultInstance()) {' % (c, l, jt))
                w('          result.%s_ = %s.newBuilder(result.%s_).mergeFrom(value).buildPartial();' % (l, jt, l))
                w('        } else {')
                w('          result.%s_ = value;' % l)
                w('        }')
                w('        result.has%s = true;' % c)
                w('        return this;')
                w('      }')
            w('      public Builder clear%s() {' % c)
            w('        result.has%s = false;' % c)
            if f['isMsg']:
                w('        result.%s_ = %s;' % (l, f['dflt']))
            else:
                w('        result.%s_ = getDefaultInstance().get%s();' % (l, c))
            w('        return this;')
            w('      }')
    w('    }')
    w('    static {')
    w('      defaultInstance = new %s(true);' % M)
    w('      %s.internalForceInit();' % outer)
    w('      defaultInstance.initFields();')
    w('    }')
    w('  }')


def main():
    files = {}
    for root, _, names in os.walk(HERE):
        for n in names:
            if n.endswith('.proto'):
                rel = os.path.relpath(os.path.join(root, n), HERE)
                given = rel.startswith('given' + os.sep)
                name = rel[len('given') + 1:] if given else rel
                f = parse(os.path.join(root, n), name)
                f['given'] = given
                files[name] = f
    # full message name -> java class
    types = {}
    for f in files.values():
        for m in f['msgs']:
            full = '.' + (f['package'] + '.' if f['package'] else '') + m['name']
            types[full] = outer_of(f) + '.' + m['name']
    written = []
    for f in sorted(files.values(), key=lambda f: f['name']):
        if f['given']: continue
        resolved = {}
        for m in f['msgs']:
            for fd in m['fields']:
                if fd['type'] in SCALARS: continue
                t = fd['type']
                cands = ['.' + t] if '.' in t else []
                if f['package']: cands.append('.' + f['package'] + '.' + t)
                cands.append('.' + t)
                for c in cands:
                    if c in types:
                        resolved[id(fd)] = (c, types[c]); break
                else:
                    sys.exit('%s: %s.%s: unknown type %s' % (f['name'], m['name'], fd['name'], t))
        written.append(emit(f, files, resolved))
    print('wrote %d files' % len(written))


if __name__ == '__main__':
    main()
